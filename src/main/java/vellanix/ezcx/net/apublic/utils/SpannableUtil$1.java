/*
 * An underline span that draws its text in the color resource colorRes while turning the underline
 * off. context and colorRes must be set before the span is drawn.
 */
package vellanix.ezcx.net.apublic.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

class SpannableUtil$1 extends UnderlineSpan {
    Context context;
    int colorRes;

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(context.getApplicationContext().getResources().getColor(this.colorRes));
        tp.setUnderlineText(false);
    }
}
