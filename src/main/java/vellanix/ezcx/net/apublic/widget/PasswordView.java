/*
 * A masked numeric EditText whose length filter caps the text at PASSWORD_LENGTH. A text watcher
 * raises the finish event each time the text reaches exactly that length; this is the only place
 * the event is raised.
 */
package vellanix.ezcx.net.apublic.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Six-digit password field: digits are masked, and typing the sixth one reports the password.
 */
public class PasswordView extends AppCompatEditText {

    /** Callers override inputFinish or onFinishInput (same event). */
    public interface OnFinishInputListener {
        /**
         * The view only calls inputFinish, and this default forwards to onFinishInput, so
         * overriding either method receives the event. Overriding neither does nothing.
         */
        default void inputFinish(String password) {
            onFinishInput(password);
        }

        default void onFinishInput(String password) {
        }
    }

    public static final int PASSWORD_LENGTH = 6;

    private OnFinishInputListener listener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Extra characters are dropped, including pasted ones, so the length never goes past six
        // and the equality check below is the only completion case.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires again whenever the text returns to six characters, for example after one
                // deletion and a retype, or after setText with six digits.
                if (s.length() == PASSWORD_LENGTH && listener != null) {
                    listener.inputFinish(s.toString());
                }
            }
        });
    }

    public void setOnFinishInput(OnFinishInputListener listener) {
        this.listener = listener;
    }

    public String getStrPassword() {
        // Returns "" rather than null when the editable is missing.
        return getText() == null ? "" : getText().toString();
    }
}
