package vellanix.ezcx.net.apublic.utils;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Chinese text to pinyin, through the platform's ICU transliterator: each Han character becomes
 * its toneless pinyin syllable, separated by spaces ("中国" gives "zhong guo"); other characters
 * are kept. Before Android 7.0 (no android.icu) the text is returned as it is.
 */
public class PinyinHelper {
    private static PinyinHelper instance;
    private Transliterator transliterator;

    private PinyinHelper() {
    }

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public synchronized String toPinyin(String text) {
        if (text == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return text;
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text);
    }
}
