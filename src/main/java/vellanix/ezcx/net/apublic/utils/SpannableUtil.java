/*
 * Colours or resizes marker words inside a text by attaching spans. highlight selects colour (flag
 * 1) or size (flag 2) and passes the unused value as 0 to applySpans, which does the search and
 * span work. applySpans also accepts flag 3 to apply both.
 */
package vellanix.ezcx.net.apublic.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import com.galtenex.baselibrary.tools.DensityUtils2;

public class SpannableUtil {

	/**
	 * 高亮显示
	 * 
	 * @param flag
	 *            显示类型 1-ForegroundColorSpan 2-AbsoluteSizeSpan
	 * @param value
	 *            类型为1时是字体颜色, 类型为2时是字体大小
	 * @param content
	 * @param fligString
	 *            标记词
	 * @return 其他类型返回null
	 */
	public static SpannableStringBuilder highlight(Context context, int flag, int value, CharSequence content, String... fligString) {

		SpannableStringBuilder str = null;
		if (flag == 1) {// ForegroundColorSpan
			str = applySpans(context, flag, value, 0, content, fligString);
		} else if (flag == 2) {// AbsoluteSizeSpan
			str = applySpans(context, flag, 0, value, content, fligString);
		}
		return str;
	}

	/** Same as applySpans (colour resource and size both given); the name some callers use. */
	public static SpannableStringBuilder highlight(Context context, int flag, int val_RGB, int val_SIZE, CharSequence content, String... fligString) {
		return applySpans(context, flag, val_RGB, val_SIZE, content, fligString);
	}

	/**
	 * 显示类型 1-ForegroundColorSpan 2-AbsoluteSizeSpan 3-都用
	 */
	public static SpannableStringBuilder applySpans(Context context, int flag, int val_RGB, int val_SIZE, CharSequence content, String... fligString) {
		String stringContent = "";
		int lastIndex = 0;
		SpannableStringBuilder temp;
		// A SpannableStringBuilder passed in receives the spans itself and is returned, so the
		// caller's object changes; any other text is copied first.
		if (content instanceof SpannableStringBuilder) {
			temp = (SpannableStringBuilder) content;
			stringContent = content.toString();
		} else {
			temp = new SpannableStringBuilder(content);
			stringContent = content.toString();
		}

		for (int i = 0; i < fligString.length; i++) {
			// Each marker is searched for only after the end of the previous match, so markers
			// must be given in text order. In "a b a" with markers "a","a", the spans cover 0-1
			// and 4-5. A marker that is not found is skipped and leaves the search position
			// unchanged.
			int startIndex = stringContent.indexOf(fligString[i], lastIndex);
			if (startIndex < 0) {
				continue;
			}
			int endIndex = startIndex + fligString[i].length();
			// 下一个标记词从当前标记词之后开始查找
			lastIndex = endIndex;
			if (flag == 1) {// ForegroundColorSpan
				// val_RGB is a colour resource id resolved through Resources, not a colour value.
				temp.setSpan(new ForegroundColorSpan(context.getApplicationContext().getResources().getColor(val_RGB)), startIndex, endIndex,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (flag == 2) {// AbsoluteSizeSpan
				// val_SIZE goes through DensityUtils2.sp2px because AbsoluteSizeSpan is built here
				// with a pixel size.
				temp.setSpan(new AbsoluteSizeSpan(DensityUtils2.sp2px(context.getApplicationContext(), val_SIZE)), startIndex, endIndex,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (flag == 3) {
				temp.setSpan(new ForegroundColorSpan(context.getApplicationContext().getResources().getColor(val_RGB)), startIndex, endIndex,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				temp.setSpan(new AbsoluteSizeSpan(DensityUtils2.sp2px(context.getApplicationContext(), val_SIZE)), startIndex, endIndex,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		// A flag other than 1, 2 or 3 returns the text without new spans.
		return temp;
	}

}
