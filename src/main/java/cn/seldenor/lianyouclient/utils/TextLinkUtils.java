/*
 * Sets text on a TextView with the first occurrence of a key shown in a given colour, or sets the
 * plain text when the key does not appear.
 */
package cn.seldenor.lianyouclient.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextLinkUtils {

    public static void highlightText(TextView tvWithLink, String text, String highlightKey, int color) {
        int start = text.indexOf(highlightKey);
        if (start < 0) {
            tvWithLink.setText(text);
            return;
        }
        int end = start + highlightKey.length();
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // For "Agree to Terms" and the key "Terms", start = 9 and end = 14. EXCLUSIVE_INCLUSIVE
        // means text inserted right after the key takes the colour, while text inserted before it
        // does not.
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvWithLink.setText(spannable);
    }
}
