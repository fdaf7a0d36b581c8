/*
 * Lays six bordered TextViews in a row and stacks a transparent, cursorless EditText over them.
 * Because the field is added after the row, it lies on top and receives the taps and typing. A
 * text watcher copies each character of the field into its box, empties the remaining boxes, then
 * notifies the listener. The field is the only store of the code: getResult reads it, clear and
 * its two aliases empty it, and focusInput gives it focus and asks for the soft keyboard.
 */
package vellanix.ezcx.net.apublic.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-box SMS code input: one digit per box. Each change is reported to the listener, and when the
 * sixth digit is typed the whole code is reported as complete. The digits are typed into an
 * invisible number field laid over the boxes.
 */
public class VerificationCodeView extends FrameLayout {

    /** Callers override onTextChange or onCodeChanged (same event), and onComplete. */
    public interface OnCodeFinishListener {
        /**
         * The view only calls onTextChange, and this default forwards to onCodeChanged, so
         * overriding either method receives each change.
         */
        default void onTextChange(View view, String content) {
            onCodeChanged(view, content);
        }

        default void onCodeChanged(View view, String content) {
        }

        /**
         * This is the only abstract method, so the listener can be written as a lambda that
         * handles completion.
         */
        void onComplete(View view, String content);
    }

    public static final int CODE_LENGTH = 6;

    /**
     * Box i shows character i of the field's text.
     */
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText input;
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            // The 1 dp stroke is truncated to whole pixels; at density 1.5 it is 1 px.
            border.setStroke((int) density, Color.GRAY);
            box.setBackground(border);
            // Each box is a 40 dp square with 4 dp margins on both sides.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density));
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the field at six digits, so the completion check below can only match on exactly
        // six.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setBackground(null);
        // A null background, transparent text and no cursor hide the field itself, so only the
        // boxes show the digits.
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "123" fills boxes 0 to 2 with 1, 2 and 3 and empties boxes 3 to 5.
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                if (listener != null) {
                    // Called on every change, including the "" produced by clear().
                    listener.onTextChange(VerificationCodeView.this, code);
                    // Fires each time the code reaches six digits, again after a deletion and a
                    // retype.
                    if (code.length() == CODE_LENGTH) {
                        listener.onComplete(VerificationCodeView.this, code);
                    }
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    /** The digits typed so far. */
    public String getResult() {
        return input.getText().toString();
    }

    /** Empties all boxes. */
    public void clear() {
        // setText("") passes through the text watcher, so the boxes are emptied and the listener
        // hears an onTextChange with "".
        input.setText("");
    }

    public void clearInput() {
        clear();
    }

    public void reset() {
        clear();
    }

    /** Puts the focus in the code field and opens the keyboard. */
    public void focusInput() {
        input.requestFocus();
        // The system service lookup can return null, hence the check before asking for the
        // keyboard.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
