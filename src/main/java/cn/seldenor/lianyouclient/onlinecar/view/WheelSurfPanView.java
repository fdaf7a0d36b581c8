/*
 * Turns as a whole through View.setRotation driven by a ValueAnimator, so onDraw paints in a fixed
 * frame with sector i centred i sector-widths clockwise from the top. The setters only store
 * values and redraw nothing; refresh decodes the image resources and invalidates, so images set
 * later need another refresh. startRotate works out a forward angle that stops on the chosen
 * sector and reports each frame and the end to the WheelRotateListener.
 */
package cn.seldenor.lianyouclient.onlinecar.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.umeng.pro.WheelRotateListener;

import java.util.List;

/**
 * The turning disc of WheelSurfView: typeNum sectors, sector 1 centred at the top, each drawn
 * in its colour with its text and icon, over an optional ring image (huanImgRes) or main image
 * (mainImgRes). startRotate(n) spins the disc at least minTimes full turns and stops with sector
 * n under the pointer at the top, then tells the listener.
 */
public class WheelSurfPanView extends View {
    /**
     * Cycled by sector index, so two colours alternate over eight sectors; null or empty gives
     * alternating white and light grey.
     */
    private Integer[] mColors;
    /**
     * Index i labels sector i and is also the prize text handed to onRotateEnd.
     */
    private String[] mDeses;
    private Integer mHuanImgRes;
    private Integer mMainImgRes;
    /**
     * Icon i goes in sector i; a short list or a null entry leaves sectors bare.
     */
    private List<Bitmap> mIcons;
    private int mMinTimes = 3;
    /** Milliseconds per full turn. */
    private int mVarTime = 75 * 12;
    /** 1: sectors drawn from colours and texts; 2: the main image stands for the whole disc. */
    private int mType = 1;
    private int mTypeNum = 8;
    private float mTextSize = 14f;
    private int mTextColor = Color.BLACK;

    private WheelRotateListener rotateListener;
    private ValueAnimator animator;
    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap huanBitmap;
    private Bitmap mainBitmap;

    public WheelSurfPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmColors(Integer[] colors) {
        mColors = colors;
    }

    public void setmDeses(String[] deses) {
        mDeses = deses;
    }

    public void setmHuanImgRes(Integer huanImgRes) {
        mHuanImgRes = huanImgRes;
    }

    public void setmIcons(List<Bitmap> icons) {
        mIcons = icons;
    }

    public void setmMainImgRes(Integer mainImgRes) {
        mMainImgRes = mainImgRes;
    }

    public void setmMinTimes(int minTimes) {
        mMinTimes = minTimes;
    }

    public void setmTextColor(int textColor) {
        mTextColor = textColor;
    }

    public void setmTextSize(float textSize) {
        mTextSize = textSize;
    }

    public void setmType(int type) {
        mType = type;
    }

    public void setmVarTime(int varTime) {
        mVarTime = varTime;
    }

    public void setmTypeNum(int typeNum) {
        mTypeNum = typeNum;
    }

    public void setRotateListener(WheelRotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    /** Loads the images again and redraws with the current settings. */
    public void refresh() {
        huanBitmap = mHuanImgRes != null && mHuanImgRes != 0
                ? BitmapFactory.decodeResource(getResources(), mHuanImgRes) : null;
        mainBitmap = mMainImgRes != null && mMainImgRes != 0
                ? BitmapFactory.decodeResource(getResources(), mMainImgRes) : null;
        invalidate();
    }

    /** Spins to sector pos (1..typeNum). A spin already running is not interrupted. */
    public void startRotate(final int pos) {
        // A call during a spin is dropped, not queued, so its pos is lost.
        if (animator != null && animator.isRunning()) {
            return;
        }
        int count = Math.max(1, mTypeNum);
        // pos is clamped into 1..count: 0 spins to sector 1, and 12 on eight sectors spins to
        // sector 8.
        final int index = Math.min(Math.max(pos, 1), count);
        float sector = 360f / count;
        float start = getRotation() % 360f;
        // Sector k sits (k - 1) * sector clockwise from the top; turning the disc back by that
        // much brings it under the pointer.
        float target = (360f - (index - 1) * sector) % 360f;
        // Worked case: eight 45-degree sectors, pos 3, start 30: target (360 - 90) % 360 = 270,
        // delta 240, end 30 + 3*360 + 240 = 1350, and with mVarTime 900 the duration is 1320 / 360
        // * 900 = 3300 ms.
        float delta = target - start;
        // Wrapping a negative delta by 360 keeps the spin forward-only.
        if (delta < 0) {
            delta += 360f;
        }
        // The max(1, ...) keeps at least one full turn even when mMinTimes is 0 or negative.
        float end = start + Math.max(1, mMinTimes) * 360f + delta;
        // Duration grows with the angle, for an average of one turn per mVarTime ms, which the
        // decelerate interpolator spends mostly at the start.
        long duration = (long) ((end - start) / 360f * mVarTime);
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setRotation((Float) animation.getAnimatedValue());
                if (rotateListener != null) {
                    rotateListener.onRotating(animation);
                }
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Folding 1350 back to 270 keeps the same look and stops the stored angle from
                // growing spin after spin.
                setRotation(getRotation() % 360f);
                if (rotateListener != null) {
                    // mDeses is read at the end, so a null or too-short array gives a null prize.
                    String prize = mDeses != null && index - 1 < mDeses.length ? mDeses[index - 1] : null;
                    rotateListener.onRotateEnd(index, prize);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f;
        if (huanBitmap != null) {
            canvas.drawBitmap(huanBitmap, null, new RectF(cx - radius, cy - radius, cx + radius, cy + radius), null);
            // With a ring image, the disc shrinks to 85% of the radius so the ring shows around
            // it.
            radius *= 0.85f;
        }
        RectF disc = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        // Type 2 without a decoded main image falls back to drawn sectors.
        if (mType == 2 && mainBitmap != null) {
            canvas.drawBitmap(mainBitmap, null, disc, null);
            return;
        }
        int count = Math.max(1, mTypeNum);
        float sector = 360f / count;
        textPaint.setColor(mTextColor);
        textPaint.setTextSize(mTextSize * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            // Sector i is centred at -90 + i * sector degrees (the top, then clockwise).
            float startAngle = -90f + i * sector - sector / 2f;
            sectorPaint.setColor(mColors != null && mColors.length > 0 ? mColors[i % mColors.length] : (i % 2 == 0 ? Color.WHITE : Color.LTGRAY));
            canvas.drawArc(disc, startAngle, sector, true, sectorPaint);
            canvas.save();
            // Rotating the canvas to the sector's centre lets text and icon be placed straight
            // above the centre; restore undoes it for the next sector.
            canvas.rotate(i * sector, cx, cy);
            if (mDeses != null && i < mDeses.length && mDeses[i] != null) {
                // The text baseline sits at 75% of the radius above the centre, and the icons at
                // 50%.
                canvas.drawText(mDeses[i], cx, cy - radius * 0.75f, textPaint);
            }
            if (mIcons != null && i < mIcons.size() && mIcons.get(i) != null) {
                // Icons are squares 0.24 radius wide: 48 px on a 200 px radius.
                float half = radius * 0.12f;
                float iy = cy - radius * 0.5f;
                canvas.drawBitmap(mIcons.get(i), null, new Rect((int) (cx - half), (int) (iy - half), (int) (cx + half), (int) (iy + half)), null);
            }
            canvas.restore();
        }
    }
}
