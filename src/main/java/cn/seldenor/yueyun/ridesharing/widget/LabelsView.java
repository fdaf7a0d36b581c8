/*
 * Builds one TextView per data item and flows them left to right, starting a new row when the next
 * label would pass the right padding edge. Each label's tag holds its position, which also indexes
 * labelDatas and the selected list; select() updates both a child's selected state and that list.
 * Taps go through onClick, which applies the current SelectType and then calls the listener.
 * Selection calls need labels set first, since positions at or past the child count are ignored.
 */
package cn.seldenor.yueyun.ridesharing.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A wrapping row of text labels (tags). Each label shows its data's text; a tap selects it as
 * the select type allows and tells the click listener. Selected labels are setSelected(true), so
 * a state-list background or text colour shows them.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    public enum SelectType {
        /** Labels can't be selected. */
        NONE,
        /** One label at a time; tapping it again unselects it. */
        SINGLE,
        /** One label at a time; it stays selected. */
        SINGLE_IRREVOCABLY,
        /** Any number of labels. */
        MULTI
    }

    /**
     * Called after onClick has applied the selection change, so getSelectLabels inside the
     * callback already shows it; data may be null.
     */
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /**
     * Parallel to the children: index i holds the element whose text child i shows, so one
     * position indexes both.
     */
    private final List<Object> labelDatas = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private SelectType selectType = SelectType.SINGLE;
    private OnLabelClickListener labelClickListener;
    private final int gap;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast drops any fraction: at density 1.5 this is 12px, giving labels 12px side
        // padding and 6px top and bottom.
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    /** Replaces the labels; the selection is cleared. */
    public <T> void setLabels(List<T> labels) {
        // Children, data and selection are dropped together so no old position can point into the
        // new list.
        removeAllViews();
        labelDatas.clear();
        selected.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            labelDatas.add(data);
            TextView label = new TextView(getContext());
            label.setText(data == null ? "" : data.toString());
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.DKGRAY);
            int pad = gap / 2;
            label.setPadding(gap, pad, gap, pad);
            label.setTag(i);
            label.setOnClickListener(this);
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        labelClickListener = listener;
    }

    /** Changing the type clears the selection. */
    public void setSelectType(SelectType type) {
        if (type == null) {
            type = SelectType.NONE;
        }
        if (selectType != type) {
            selectType = type;
            clearAllSelect();
        }
    }

    /** Selects these positions (only the last one for the single types). */
    public void setSelects(int... positions) {
        if (selectType == SelectType.NONE || positions == null) {
            return;
        }
        // For both single types only the last position counts: setSelects(1, 4) leaves just 4
        // selected, and setSelects() with no arguments only clears.
        if (selectType != SelectType.MULTI) {
            clearAllSelect();
            if (positions.length > 0) {
                select(positions[positions.length - 1], true);
            }
            return;
        }
        // In MULTI mode positions add to the current selection; select skips out-of-range ones and
        // keeps repeats once.
        for (int p : positions) {
            select(p, true);
        }
    }

    public void clearAllSelect() {
        // Walks a copy because select(p, false) removes p from selected, and removing from the
        // live list during the loop would throw ConcurrentModificationException.
        for (Integer p : new ArrayList<>(selected)) {
            select(p, false);
        }
        selected.clear();
    }

    /** The selected positions, in ascending order. */
    public List<Integer> getSelectLabels() {
        List<Integer> list = new ArrayList<>(selected);
        Collections.sort(list);
        return list;
    }

    /** The data of the selected labels, in position order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (Integer p : getSelectLabels()) {
            list.add((T) labelDatas.get(p));
        }
        return list;
    }

    /**
     * Ignores positions outside 0 to childCount - 1, so a bad position from a caller does nothing
     * instead of throwing.
     */
    private void select(int position, boolean on) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        getChildAt(position).setSelected(on);
        if (on) {
            if (!selected.contains(position)) {
                selected.add(position);
            }
        } else {
            // valueOf makes this remove(Object); remove(int) would delete by index, so removing
            // position 3 from [3] would throw IndexOutOfBoundsException.
            selected.remove(Integer.valueOf(position));
        }
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        boolean isSelected = selected.contains(position);
        switch (selectType) {
            case SINGLE:
                // Tapping the selected label unselects it, leaving none; tapping another clears
                // first, so with 2 selected a tap on 5 leaves only 5.
                if (isSelected) {
                    select(position, false);
                } else {
                    clearAllSelect();
                    select(position, true);
                }
                break;
            case SINGLE_IRREVOCABLY:
                // A tap on the already selected label changes nothing here, but the listener below
                // still fires.
                if (!isSelected) {
                    clearAllSelect();
                    select(position, true);
                }
                break;
            case MULTI:
                select(position, !isSelected);
                break;
            // NONE lands here: no selection change, but the listener is still called.
            default:
                break;
        }
        if (labelClickListener != null) {
            labelClickListener.onLabelClick((TextView) v, labelDatas.get(position), position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so every label goes on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Row width if this child joins it; the first child on a row adds no gap, e.g. row
            // 100, gap 16, child 50 gives 166.
            int need = lineWidth == 0 ? w : lineWidth + gap + w;
            // Wraps only a non-empty row: with maxWidth 150 and need 166 the child starts a new
            // row, while a single label wider than maxWidth still gets a row of its own.
            if (bounded && lineWidth > 0 && need > maxWidth) {
                height += lineHeight + gap;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth = need;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Mirrors the wrap test in onMeasure, since x minus the left padding is the row width
            // plus one gap; the first label on a row never wraps.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
