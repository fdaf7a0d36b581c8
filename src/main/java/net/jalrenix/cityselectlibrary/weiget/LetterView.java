/*
 * A vertical index bar that draws the labels given to setLetters and reports the touched label to
 * a listener. In XML-attribute mode, drawLetters draws each label in a fixed 1/35-height slot with
 * configurable colours, sizes and bold. Otherwise onDraw spreads the labels evenly and tints the
 * background while touched. dispatchTouchEvent turns the finger's y position into an index, then
 * updates selectedIndex and redraws. setLetters must be called before the view draws or takes a
 * touch.
 */
package net.jalrenix.cityselectlibrary.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galtenex.baselibrary.tools.DensityUtils;

import ezcx.seldenor.thirdlibrary.R;

public class LetterView extends View {
    private String[] letters;
    private Paint paint = new Paint();
    private LetterChangeListener letterChangeListener;
    /**
     * -1 means no highlighted label; it is set by a move over a new label and cleared on finger
     * up.
     */
    private int selectedIndex = -1;
    private boolean isTouching = false;
    private Context context;
    private boolean useXmlAttrs;
    private int textColor, selectColor;
    private float textSize, selectSize;
    private boolean textBold, selectBold;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Each attribute defaults to 0 or false; drawLetters treats 0 as "use the built-in
        // default", so an explicit 0 colour or size cannot be chosen.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.LetterView);
        try {
            useXmlAttrs = ta.getBoolean(R.styleable.LetterView_is_use_xml_attrs, false);
            textColor = ta.getInt(R.styleable.LetterView_text_color, 0);
            textSize = ta.getFloat(R.styleable.LetterView_text_size, 0);
            textBold = ta.getBoolean(R.styleable.LetterView_text_bold, false);
            selectColor = ta.getInt(R.styleable.LetterView_text_select_color, 0);
            selectSize = ta.getFloat(R.styleable.LetterView_text_select_size, 0);
            selectBold = ta.getBoolean(R.styleable.LetterView_text_select_bold, false);
        } finally {
            ta.recycle();
        }
    }

    private void drawLetters(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();
        // Slots follow a fixed 35-per-height grid. For example, height 700 gives 20 px slots, and
        // 28 labels fill the top 560 px.
        int singleHeight = height / 35;
        for (int i = 0; i < getLetters().length; i++) {
            if (textColor == 0)
                paint.setColor(Color.parseColor("#8c8c8c"));
            else
                paint.setColor(textColor);
            if (textSize == 0)
                paint.setTextSize(DensityUtils.sp2px(context, 20));
            else
                paint.setTextSize(DensityUtils.sp2px(context, textSize));
            if (textBold == false) {
                paint.setTypeface(Typeface.DEFAULT);
            } else {
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            paint.setAntiAlias(true);
            // The selected label overrides colour and size and switches fake bold, on top of the
            // normal settings.
            if (i == selectedIndex) {
                if (selectColor == 0)
                    paint.setColor(Color.parseColor("#3399ff"));
                else
                    paint.setColor(selectColor);

                if (selectSize == 0)
                    paint.setTextSize(DensityUtils.sp2px(context, 20));
                else
                    paint.setTextSize(DensityUtils.sp2px(context, selectSize));
                if (!selectBold) {
                    paint.setFakeBoldText(false);
                } else {
                    paint.setFakeBoldText(true);
                }
            }
            // Centres each label horizontally: half the view width minus half the label's measured
            // width.
            float xPos = width / 2 - paint.measureText(getLetters()[i]) / 2;
            // Baselines sit at the bottom of each slot, so label i is drawn at y = slot height ×
            // (i + 1).
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(getLetters()[i], xPos, yPos, paint);
            // Reset after each label so the selected label's colour, size and fake bold do not
            // carry over to the next.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        int action = event.getAction();
        float y = event.getY();
        int oldSelectedIndex = selectedIndex;
        LetterChangeListener listener = letterChangeListener;
        // Maps the touch height to a letter index. For example, with a height of 560, 28 letters
        // and y = 100, this gives index 5.
        // In XML attribute mode the index follows the same 1/35 slots used by drawLetters.
        int c = useXmlAttrs ? (int) (y / (getHeight() / 35))
                : (int) (y / getHeight() * getLetters().length);

        // Returning true for every event consumes the gesture, so later MOVE and UP events keep
        // coming here.
        switch (action) {
            case MotionEvent.ACTION_UP:
                isTouching = false;
                selectedIndex = -1;
                invalidate();
                break;

            // DOWN falls through to MOVE on purpose, so the first touch marks the bar as touched
            // and at once reports the label under the finger.
            case MotionEvent.ACTION_DOWN:
                isTouching = true;

            case MotionEvent.ACTION_MOVE:
                // Reports only when the index changes and falls within the labels. A finger above
                // or below the bar keeps the last selection. Without a listener, nothing is
                // highlighted.
                if (oldSelectedIndex != c) {
                    if (listener != null) {
                        if (c >= 0 && c < letters.length) {
                            listener.onLetterChanged(getLetters()[c]);
                            selectedIndex = c;
                            invalidate();
                        }
                    }
                }
        }
        return true;
    }

    public String[] getLetters() {
        return letters;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (useXmlAttrs) {
            drawLetters(canvas);
        } else {
            if (isTouching) {
                canvas.drawColor(Color.parseColor("#40000000"));
            }

            int height = getHeight();
            int width = getWidth();
            // Plain mode divides the height evenly. For example, height 560 with 28 labels gives
            // 20 px per label.
            int singleHeight = height / getLetters().length;

            for (int i = 0; i < getLetters().length; i++) {
                paint.setColor(Color.parseColor("#8c8c8c"));
                // Paint text size is in raw pixels here, unlike the sp conversion in drawLetters.
                paint.setTextSize(20);
                paint.setAntiAlias(true);
                float xPos = width / 2 - paint.measureText(getLetters()[i]) / 2;
                float yPos = singleHeight * i + singleHeight;
                canvas.drawText(getLetters()[i], xPos, yPos, paint);
                paint.reset();
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setLetters(String[] letters) {
        this.letters = letters;
    }

    public void setOnTouchingLetterChangedListener(LetterChangeListener listener) {
        this.letterChangeListener = listener;
    }

    public interface LetterChangeListener {
        public void onLetterChanged(String letter);
    }
}
