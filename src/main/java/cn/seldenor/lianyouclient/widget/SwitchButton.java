/*
 * Draws a toggle switch from bitmaps scaled to a 2:1 track and a square thumb, and keeps its own
 * checked flag apart from CheckBox's state. A touch counts either as a tap, which animates the
 * thumb to the opposite side, or as a drag, which moves the thumb with the finger and on release
 * animates it toward the nearer side. The animation moves the thumb every 16 ms through Handler
 * messages until it reaches an end, then calls setChecked 10 ms later, which snaps the thumb,
 * swaps the track and notifies both listeners.
 */
package cn.seldenor.lianyouclient.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import cn.seldenor.lianyouclient.R;

/**
 * 开关条
 */
@SuppressLint("AppCompatCustomView")
public class SwitchButton extends CheckBox {

    /**
     * setChecked notifies this public listener first, then the package-private widget listener.
     */
    private OnCheckedChangeListener onCheckedChangeListener;
    private OnCheckedChangeListener widgetCheckedChangeListener;

    private RectF trackRect;
    private Paint paint;
    private float viewWidth;
    private float viewHeight;
    /**
     * Range of the thumb's left edge: 0 up to the track width minus the thumb width.
     */
    private float minPosition;
    private float maxPosition;
    private float thumbWidth;

    private Bitmap bgGreen;
    private Bitmap bgWhite;

    private Bitmap btnNormal;
    private Bitmap btnPressed;

    private Bitmap currentBg;
    private Bitmap currentThumb;

    /**
     * Opacity of the layer drawn in onDraw: 255 when enabled, 85 when disabled, applied to track
     * and thumb together.
     */
    private int alpha = 255;

    private int touchSlop;

    private float touchX;
    private float touchY;
    private float touchStartX;
    /**
     * Starts true, so a new switch shows the green track with the thumb at maxPosition.
     */
    private boolean checked = true;
    /**
     * Side the thumb settles on after a drag: copied from checked on down and updated on every
     * move.
     */
    private boolean pendingChecked;
    private int clickTimeout;
    private float thumbX;
    private ClickRunnable clickRunnable;
    /**
     * Cleared when the thumb reaches an end; a queued AnimationRunnable that sees it false returns
     * without posting again.
     */
    private boolean animating;

    private float animVelocity;
    private float animPosition;
    private float animationDistance;
    /**
     * Guards against nested notification: a listener that calls setChecked updates the state and
     * redraws without starting another round of callbacks.
     */
    private boolean broadcasting;

    public SwitchButton(Context context) {
        this(context, null);
    }

    private void setCheckedDelayed(final boolean checked) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setChecked(checked);
            }
        }, 10);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    protected void onDraw(Canvas canvas) {
        // Draws into a layer the size of the view, so the disabled alpha fades track and thumb as
        // one image.
        canvas.saveLayerAlpha(trackRect, alpha, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        canvas.drawBitmap(currentBg, 0, 0, paint);
        canvas.drawBitmap(currentThumb, thumbX, 0, paint);
        canvas.restore();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs; the size is always that of the scaled track bitmap, for
        // example 140 x 70 px when no size attributes are given.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        float deltaX = Math.abs(x - touchX);
        float deltaY = Math.abs(y - touchY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps scrolling parents from taking over the gesture, so horizontal drags
                    // reach this view.
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                touchX = x;
                touchY = y;
                currentThumb = btnPressed;
                touchStartX = checked ? maxPosition : minPosition;
                pendingChecked = checked;

                break;
            case MotionEvent.ACTION_MOVE:
                long time = event.getEventTime() - event.getDownTime();
                // Example: 140 px track, 70 px thumb, so maxPosition is 70 and middle is 35; from
                // an unchecked start, a finger moving 50 px gives thumbX 50 > 35, so
                // pendingChecked becomes true.
                thumbX = touchStartX + event.getX() - touchX;
                if (thumbX >= maxPosition) {
                    thumbX = maxPosition;
                }

                if (thumbX <= minPosition) {
                    thumbX = minPosition;
                }

                float middle = viewWidth / 2 - thumbWidth / 2;
                pendingChecked = thumbX > middle;

                break;
            case MotionEvent.ACTION_UP:
                currentThumb = btnNormal;
                long duration = event.getEventTime() - event.getDownTime();
                // A tap must stay within touchSlop on both axes and end before clickTimeout;
                // anything else ends a drag.
                if (deltaY < touchSlop && deltaX < touchSlop && duration < clickTimeout) {
                    if (clickRunnable == null) {
                        clickRunnable = new ClickRunnable();
                    }

                    // If the click cannot be queued, performClick runs at once.
                    if (!post(clickRunnable)) {
                        performClick();
                    }
                } else {
                    startAnimation(pendingChecked);
                }

                break;
        }

        invalidate();
        return isEnabled();
    }

    /**
     * Does not call View.performClick; it only animates toward the opposite state, and the new
     * state arrives later through setCheckedDelayed.
     */
    public boolean performClick() {
        boolean handled = true;
        startAnimation(!checked);
        return handled;
    }

    /**
     * Acts only on a change and snaps without animating, so it also serves as the end step of an
     * animation.
     */
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;

            thumbX = checked ? maxPosition : minPosition;
            currentBg = checked ? bgGreen : bgWhite;
            invalidate();

            if (broadcasting) {
                return;
            }

            broadcasting = true;
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, this.checked);
            }

            if (widgetCheckedChangeListener != null) {
                widgetCheckedChangeListener.onCheckedChanged(this, this.checked);
            }

            broadcasting = false;
        }
    }

    public void setEnabled(boolean enabled) {
        alpha = enabled ? 255 : 85;
        super.setEnabled(enabled);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        widgetCheckedChangeListener = listener;
    }

    /**
     * Switches at once through setChecked, whereas performClick animates.
     */
    public void toggle() {
        setChecked(!checked);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        Resources res = context.getResources();
        float density = res.getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, net.galtenex.vellanix.R.styleable.SwitchButton);
        // Index 1 is read as width and index 0 as height, in pixels, with 0 when unset.
        int width = a.getDimensionPixelSize(1, 0);
        int height = a.getDimensionPixelSize(0, 0);
        a.recycle();
        if (width <= 0 || height <= 0) {
            width = 140;
            height = 70;
        } else {
            // Trims the larger side to a 2:1 ratio: 200 x 80 (ratio 2.5) becomes 160 x 80, and 100
            // x 80 (ratio 1.25) becomes 100 x 50.
            float ratio = width / (float) height;
            float defaultRatio = 2.0f;
            if (ratio > defaultRatio) {
                width = (int) (height * defaultRatio);
            } else if (ratio < defaultRatio) {
                height = (int) (width / defaultRatio);
            }
        }

        clickTimeout = ViewConfiguration.getPressedStateDuration()
                + ViewConfiguration.getTapTimeout();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        bgGreen = BitmapFactory.decodeResource(res, R.mipmap.switch_btn_bg_green);
        bgWhite = BitmapFactory.decodeResource(res, R.mipmap.switch_btn_bg_white);
        btnNormal = BitmapFactory.decodeResource(res, R.mipmap.switch_btn_normal);
        btnPressed = BitmapFactory.decodeResource(res, R.mipmap.switch_btn_pressed);

        bgGreen = Bitmap.createScaledBitmap(bgGreen, width, height, true);
        bgWhite = Bitmap.createScaledBitmap(bgWhite, width, height, true);

        // Thumbs are height x height squares, so on a 2:1 track the thumb covers half of it and
        // travels width minus height pixels.
        btnNormal = Bitmap.createScaledBitmap(btnNormal, height, height, true);
        btnPressed = Bitmap.createScaledBitmap(btnPressed, height, height, true);

        currentThumb = btnNormal;
        currentBg = checked ? bgGreen : bgWhite;

        viewWidth = bgGreen.getWidth();
        viewHeight = bgGreen.getHeight();
        thumbWidth = btnNormal.getWidth();
        minPosition = 0;
        maxPosition = viewWidth - thumbWidth;


        thumbX = checked ? maxPosition : minPosition;
        // About 350 dp per second rounded to pixels: at density 2 that is 700 px/s, or 11.2 px per
        // 16 ms step.
        animationDistance = (int) (density * 350 + 0.5f);
        trackRect = new RectF(0, 0, viewWidth, viewHeight);
    }

    private void stopAnimation() {
        animating = false;
    }

    /**
     * Every constructor ends here, so the bitmaps and sizes are set before any measure or draw.
     */
    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Starts from the thumb's current spot, so after a drag only the remaining distance is
     * animated; the first step runs at once and the rest are posted.
     */
    private void startAnimation(boolean toChecked) {
        animating = true;
        animVelocity = toChecked ? animationDistance : -animationDistance;
        animPosition = thumbX;
        new AnimationRunnable().run();
    }

    private void stepAnimation() {
        // One 16 ms frame's share of the velocity; crossing either end clamps the thumb and
        // commits the state.
        animPosition += (animVelocity * 16 / 1000);//每多少毫秒移动多少ｐｘ
        if (animPosition <= minPosition) {
            stopAnimation();
            animPosition = minPosition;
            setCheckedDelayed(false);
        } else if (animPosition >= maxPosition) {
            stopAnimation();
            animPosition = maxPosition;
            setCheckedDelayed(true);
        }

        thumbX = animPosition;
        invalidate();
    }

    private class AnimationRunnable implements Runnable {
        private AnimationRunnable() {
        }

        public void run() {
            // stepAnimation clears the flag at an end, yet that step still posts one more run, and
            // this check ends the chain there.
            if (!animating) {
                return;
            }

            stepAnimation();
            postAnimation(this);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 1000 is the tag postAnimation gives its messages; any other message is ignored.
            if (msg.what == 1000) {
                if (msg.obj != null) ((Runnable) msg.obj).run();
            }
        }
    };

    public void postAnimation(Runnable runnable) {
        Message message = new Message();
        message.what = 1000;
        message.obj = runnable;
        handler.sendMessageDelayed(message, 16);
    }

    /**
     * Created once and reused for every tap, so tap clicks reach performClick from the message
     * queue.
     */
    private class ClickRunnable implements Runnable {
        private ClickRunnable() {
        }

        public void run() {
            performClick();
        }
    }


}
