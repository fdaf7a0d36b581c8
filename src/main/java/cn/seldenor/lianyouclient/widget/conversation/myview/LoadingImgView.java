/*
 * Draws the image with a translucent mask that fills upward from the bottom in proportion to a
 * progress fraction, plus a white percentage label in the centre, until the view is marked
 * finished. Callers push progress through setPer and end the overlay through finish or
 * setFinish(true). Each setter stores its value and requests a redraw with postInvalidate, which
 * may be called from a non-UI thread.
 */
package cn.seldenor.lianyouclient.widget.conversation.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class LoadingImgView extends AppCompatImageView {
    private float viewWidth;
    private float progressHeight;
    private Rect textBounds;
    private Paint maskPaint;
    private Paint textPaint;
    /**
     * Progress as a fraction: 0.37 draws "37%" and a mask covering the lower 37% of the height.
     */
    private float percent;
    private boolean finished = false;

    public LoadingImgView(Context context) {
        super(context);
        initPaints();
    }

    public LoadingImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public void finish() {
        finished = true;
        postInvalidate();
    }

    public LoadingImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        finished = false;
        maskPaint = new Paint();
        maskPaint.setColor(Color.parseColor("#99ffffff"));
        maskPaint.setAlpha(100);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(40);
        textBounds = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once finished, only the image is drawn; setFinish(false) brings the overlay back.
        if (finished) {
            return;
        }
        // The int cast truncates, so 0.999 shows "99%".
        String percentStr = ((int) (percent * 100)) + "%";
        textPaint.getTextBounds(percentStr, 0, percentStr.length(), textBounds);
        viewWidth = getWidth();
        progressHeight = getHeight() * percent;
        canvas.drawRect(0, getHeight() - progressHeight, viewWidth, getHeight(), maskPaint);
        int textX = (getWidth() / 2 - textBounds.width() / 2);
        // Adding half the text height moves the baseline down, so the glyphs sit roughly centred
        // on the vertical middle.
        int textY = getHeight() / 2 + textBounds.height() / 2;
        canvas.drawText(percentStr, textX, textY, textPaint);
    }

    public void setFinish(boolean isFinish) {
        finished = isFinish;
        postInvalidate();
    }

    public void setPer(float per) {
        percent = per;
        postInvalidate();
    }
}
