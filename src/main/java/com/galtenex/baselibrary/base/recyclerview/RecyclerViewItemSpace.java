/*
 * Item decoration that reserves gaps around RecyclerView items and paints them in one colour.
 * getItemOffsets picks the sides that get space from orientation: 2 gives bottom only, 1 gives
 * left and right, and anything else gives all four. onDraw fills matching strips with the shared
 * Paint through the draw helpers. A transparent colour leaves the gaps unpainted.
 */
package com.galtenex.baselibrary.base.recyclerview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 功    能: 设置RecyclerView Item之间的间距的ItemDecoration
 */
public class RecyclerViewItemSpace extends RecyclerView.ItemDecoration {
    private int leftSpace;// left间距

    private int rightSpace;// right间距

    private int topSpace;// top间距

    private int bottomSpace;// bottom间距
    /**
     * item分割线画笔
     */
    private Paint dividerPaint;
    /**
     * Read by both getItemOffsets and onDraw, so the reserved space and the painted strips follow
     * the same value.
     */
    private int orientation;// item方向：2水平，1垂直，其他为四周

    /**
     * 指定更详细的间距
     *
     * @param left
     *            leftSpace
     * @param top
     *            topSpace
     * @param right
     *            rightSpace
     * @param bottom
     *            bottomSpace
     * @param color
     *            间距的颜色
     * @param orientation
     * 			 RecyclerView的方向
     */
    public RecyclerViewItemSpace(int left, int top, int right, int bottom, @ColorInt int color, int orientation) {
        this.leftSpace = left;
        this.topSpace = top;
        this.rightSpace = right;
        this.bottomSpace = bottom;
        // Created once and reused for every strip drawn.
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(color);//颜色由外界输入
        this.orientation = orientation;
    }

    /**
     * 指定左右,上下间距
     */
    public RecyclerViewItemSpace(int leftRightSpace, int topBottomSpace, @ColorInt int color, int orientation) {
        this(leftRightSpace, topBottomSpace, leftRightSpace, topBottomSpace, color, orientation);
    }
    /**
     * 指定左右,上下间距
     */
    public RecyclerViewItemSpace(int leftRightSpace, int topBottomSpace, int orientation) {
        // Colour 0 equals Color.TRANSPARENT, so this form only reserves space and onDraw paints
        // nothing.
        this(leftRightSpace, topBottomSpace, leftRightSpace, topBottomSpace, 0, orientation);
    }

    /**
     * Item的间距,四周
     */
    private void drawItemSpaces(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        // Each visible child gets top, left and right strips; no bottom strip is drawn in this
        // mode.
        for (int i = 0; i<childCount; i++) {
            final View child = parent.getChildAt(i);
            drawTopSpace(canvas, child, parent);
            drawLeftSpace(canvas, child, parent);
            drawRightSpace(canvas, child, parent);
        }
    }
    /**
     * Item的间距,左边
     */
    private void drawLeftSpace(Canvas canvas, View child, View parent) {
        float top = parent.getPaddingTop();
        float right = 0;
        // getPaddingStart and getPaddingEnd exist from API 17 onwards, so older systems use left
        // and right padding instead.
        if(Build.VERSION.SDK_INT >= 17){
            // The strip ends at the child's left edge. With leftSpace 8, no padding and a child at
            // x=100, it covers 92 to 100 across the parent's padded height.
            right = child.getLeft() - leftSpace + parent.getPaddingStart();
        }else{
            right = child.getLeft() - leftSpace + parent.getPaddingLeft();
        }
        float bottom = parent.getHeight() - parent.getPaddingBottom();
        canvas.drawRect(right, top, child.getLeft(), bottom, dividerPaint);
    }
    /**
     * Item的间距,右边
     */
    private void drawRightSpace(Canvas canvas, View child, View parent) {
        float top = parent.getPaddingTop();
        // The strip starts at the child's right edge. With rightSpace 8, no padding and a right
        // edge at 200, it covers 200 to 208.
        float left = child.getRight();
        float right = 0;
        if(Build.VERSION.SDK_INT >= 17){
           right = child.getRight() + rightSpace - parent.getPaddingEnd();
        }else{
           right = child.getRight() + rightSpace - parent.getPaddingRight();
        }
        float bottom = parent.getHeight() - parent.getPaddingBottom();
        canvas.drawRect(left, top, right, bottom, dividerPaint);
    }
    /**
     * item间顶部间距
     */
    private void drawTopSpace(Canvas canvas, View child, View parent) {
        // A strip topSpace high sits directly above the child, across the parent's width inside
        // its padding.
        float top = child.getTop() - topSpace;
        float left = parent.getPaddingLeft();
        float right = parent.getWidth() - parent.getPaddingRight();
        canvas.drawRect(left, top, right, child.getTop(), dividerPaint);
    }
    /**
     * item间底部间距
     */
    private void drawBottomSpace(Canvas canvas, View child, View parent) {
        // A strip bottomSpace high sits directly below the child, with the same width as the top
        // strip.
        float bottom = child.getBottom();
        float left = parent.getPaddingLeft();
        float right = parent.getWidth() - parent.getPaddingRight();
        canvas.drawRect(left, bottom, right, child.getBottom() + bottomSpace, dividerPaint);
    }

    /**
     * item水平间距
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        // The last visible child is skipped, so only gaps between items are painted: five children
        // get four strips.
        for (int i = 0; i<childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            drawBottomSpace(canvas, child, parent);
        }
    }
    /**
     * item垂直间距
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        // As in drawHorizontal, the last visible child is skipped; every other child gets a strip
        // on its left.
        for (int i = 0; i<childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            drawLeftSpace(canvas, child, parent);
        }
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without a holder no offset is set, and outRect keeps what it already had.
        if (parent.getChildViewHolder(view) == null) {
            return;
        }
        if (orientation == 2){
            // Only the bottom is reserved; for example, bottomSpace 10 leaves a 10 px gap under
            // each item.
            outRect.set(0, 0, 0, bottomSpace);
        } else if (orientation == 1) {
            outRect.set(leftSpace, 0, rightSpace, 0);
        }else {
            outRect.set(leftSpace, topSpace, rightSpace, bottomSpace);
        }
    }
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A transparent paint would draw nothing, so drawing is skipped while the offsets still
        // keep the gaps.
        if (dividerPaint.getColor()==Color.TRANSPARENT)return;
        if (orientation == 2) {
            drawHorizontal(c, parent);
        } else if(orientation == 1){
            drawVertical(c, parent);
        }else {
            drawItemSpaces(c, parent);
        }
    }
}
