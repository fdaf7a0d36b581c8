package vellanix.ezcx.net.apublic.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

/**
 * Slider captcha: a square gap is cut at a random place in the picture and the matching piece is
 * drawn at the left edge. The caller moves the piece with {@link #setCurrentSwipeValue} (0 to
 * {@link #getMaxSwipeValue()}) and calls {@link #matchCaptcha()} when the user lets go; the
 * listener hears success when the piece lies within a few pixels of the gap.
 */
public class SwipeCaptchaView extends ImageView {

    public interface OnSwipeListener {
        void onSwipeSuccess(SwipeCaptchaView swipeCaptchaView);

        void onSwipeFailed(SwipeCaptchaView swipeCaptchaView);
    }

    private final Random random = new Random();
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final float density;

    private OnSwipeListener listener;
    private Bitmap piece;
    private int pieceSize;
    private int gapX;
    private int gapY;
    private int swipeValue;
    private boolean pendingRefresh;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        shadowPaint.setColor(Color.argb(160, 0, 0, 0));
    }

    public void setListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    /** Cuts a new gap at a random place and puts the piece back at the left edge. */
    public void refresh() {
        int w = getWidth();
        int h = getHeight();
        Drawable drawable = getDrawable();
        if (w <= 0 || h <= 0 || drawable == null) {
            pendingRefresh = true;
            return;
        }
        pendingRefresh = false;
        pieceSize = Math.max(1, Math.min(Math.min(w, h) / 4, (int) (50 * density)));
        int minX = Math.min(w / 3, w - pieceSize);
        gapX = minX + random.nextInt(Math.max(1, w - pieceSize - minX));
        gapY = random.nextInt(Math.max(1, h - pieceSize));

        Bitmap shown = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shown);
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.concat(getImageMatrix());
        drawable.draw(canvas);
        if (piece != null) {
            piece.recycle();
        }
        piece = Bitmap.createBitmap(shown, gapX, gapY, pieceSize, pieceSize);
        shown.recycle();
        swipeValue = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pendingRefresh) {
            refresh();
        }
    }

    /** How far the piece can move: the view width less the piece. */
    public int getMaxSwipeValue() {
        return Math.max(0, getWidth() - pieceSize);
    }

    public void setCurrentSwipeValue(int value) {
        swipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    /** Reports to the listener whether the piece now covers the gap (within 3 dp). */
    public void matchCaptcha() {
        if (listener == null || piece == null) {
            return;
        }
        if (Math.abs(swipeValue - gapX) <= 3 * density) {
            listener.onSwipeSuccess(this);
        } else {
            listener.onSwipeFailed(this);
        }
    }

    /** Puts the piece back at the left edge; the gap stays where it is. */
    public void reset() {
        swipeValue = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (piece == null || piece.isRecycled()) {
            return;
        }
        canvas.drawRect(new Rect(gapX, gapY, gapX + pieceSize, gapY + pieceSize), shadowPaint);
        canvas.drawBitmap(piece, swipeValue, gapY, piecePaint);
    }
}
