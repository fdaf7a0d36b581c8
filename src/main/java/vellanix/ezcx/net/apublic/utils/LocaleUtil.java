package vellanix.ezcx.net.apublic.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app's own language setting. The chosen language and country are kept under "SP_LANGUAGE"
 * and "SP_COUNTRY" and put into a context's configuration; with nothing chosen the system
 * locale stays.
 */
public class LocaleUtil {

    private static final String KEY_LANGUAGE = "SP_LANGUAGE";
    private static final String KEY_COUNTRY = "SP_COUNTRY";

    /** Saves the choice and applies it to context. */
    public static void setLanguage(Context context, String language, String country) {
        PreferenceUtil.putObject(context, KEY_LANGUAGE, language);
        PreferenceUtil.putObject(context, KEY_COUNTRY, country);
        setLocale(context, new Locale(language, country), false);
    }

    /** The saved choice, or null when none was made. */
    public static Locale getSavedLocale(Context context) {
        String language = (String) PreferenceUtil.getObjectWithDefault(context, KEY_LANGUAGE, "");
        String country = (String) PreferenceUtil.getObjectWithDefault(context, KEY_COUNTRY, "");
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        return new Locale(language, country);
    }

    /** Puts the saved choice (if any) into context's configuration, e.g. from attachBaseContext. */
    public static void applyLocale(Context context) {
        Locale saved = getSavedLocale(context);
        if (saved != null) {
            setLocale(context, saved, false);
        }
    }

    /** The locale context's resources use now. */
    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    /** True when no choice was saved or context already uses it. */
    public static boolean isLocaleApplied(Context context) {
        Locale saved = getSavedLocale(context);
        return saved == null || saved.equals(getLocale(context));
    }

    /** Sets locale on context's resources; save also keeps it as the app's choice. */
    @SuppressWarnings("deprecation")
    public static void setLocale(Context context, Locale locale, boolean save) {
        if (save) {
            PreferenceUtil.putObject(context, KEY_LANGUAGE, locale.getLanguage());
            PreferenceUtil.putObject(context, KEY_COUNTRY, locale.getCountry());
        }
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
