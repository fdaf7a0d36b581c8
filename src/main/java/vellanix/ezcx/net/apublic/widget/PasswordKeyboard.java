/*
 * Builds a four-row keypad from the KEYS table, each row a horizontal layout of equal-width text
 * keys. Every click handler reads the listener field at tap time, so the listener can be set or
 * replaced after construction. The empty bottom-left cell gets no handler.
 */
package vellanix.ezcx.net.apublic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A digit keypad: rows 1-2-3, 4-5-6, 7-8-9 and (empty)-0-delete. A digit tap reports the digit
 * as text to {@link OnPasswordKeyClickListener#onKeyClick}; the delete key calls
 * {@link OnPasswordKeyClickListener#onDeleteClick}.
 */
public class PasswordKeyboard extends LinearLayout {

    public interface OnPasswordKeyClickListener {
        void onKeyClick(String key);

        void onDeleteClick();
    }

    /**
     * This string is both the label on the key and the token the click handler compares, so the
     * label and the delete behaviour always match.
     */
    private static final String DELETE = "删除";
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"", "0", DELETE},
    };

    private OnPasswordKeyClickListener listener;

    public PasswordKeyboard(Context context) {
        this(context, null);
    }

    public PasswordKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Converts 52 dp to pixels, rounding to the nearest pixel. At density 3.0 this is 156.5,
        // which becomes 156.
        int keyHeight = (int) (52 * context.getResources().getDisplayMetrics().density + 0.5f);
        for (String[] row : KEYS) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (final String key : row) {
                TextView keyView = new TextView(context);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(20);
                keyView.setText(key);
                // The blank cell is still added to keep the 3-column grid, but taps on it report
                // nothing.
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no listener set, taps are ignored.
                            if (listener == null) {
                                return;
                            }
                            if (DELETE.equals(key)) {
                                listener.onDeleteClick();
                            } else {
                                listener.onKeyClick(key);
                            }
                        }
                    });
                }
                // A width of 0 with weight 1 splits each row into three equal columns, whatever
                // the row width.
                rowLayout.addView(keyView, new LayoutParams(0, keyHeight, 1f));
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnPasswordKeyClickListener(OnPasswordKeyClickListener listener) {
        this.listener = listener;
    }
}
