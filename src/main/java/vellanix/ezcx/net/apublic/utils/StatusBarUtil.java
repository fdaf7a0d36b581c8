/*
 * Colours the status bar and switches its icons between light and dark across Android versions and
 * vendor systems. Colour uses the standard window API on Lollipop and later, or a translucent bar
 * tinted by TintManager on KitKat. Dark icons are requested through MIUI's setExtraFlags, Flyme's
 * meizuFlags field (both found by reflection), or the light-status-bar flag on Android 6.0 and
 * later. setStatusBar and setStatusBarMode choose among these paths, and the remaining public
 * methods are single steps.
 */
package vellanix.ezcx.net.apublic.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏相关功能
 *
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     *
     * @param activity
     * @param color  颜色资源id
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on for setStatusBarColor to take effect;
            // color is a resource id and is resolved on the next line.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(color) );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no status-bar colour API, so the bar is made translucent and TintManager
            // is given the colour value.
            setTranslucentStatusBar(activity, true);

            TintManager tintManager = new TintManager(activity);
            tintManager.setEnabled(true);
            tintManager.setTintColor(color);
        }
    }

    /**
     * Same steps as setMiuiDarkIconMode; setStatusBar calls this copy.
     */
    public static boolean setMiuiDarkIconMode2(Activity activity, boolean darkMode) {
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                // This class and its flag exist only on MIUI; elsewhere the lookup throws and
                // false is returned before anything changes.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkMode) {
                    //状态栏透明且黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
            } catch (Exception e) {
                return false;
            }
            try {
                //Android 6.0以上同时使用系统API设置状态栏字体颜色
                if (Build.VERSION.SDK_INT >= 23) {
                    if (darkMode) {
                        // setSystemUiVisibility replaces the whole flag set, so flags set earlier,
                        // such as LAYOUT_STABLE from setTranslucentStatusBar, are cleared.
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            } catch (Exception e) {
            }
            // True means the MIUI call worked; a failure of the 6.0 call is ignored.
            return true;
        } else {
            return false;
        }
    }

    /**
     * 状态栏透明
     *
     * @param activity
     * @param translucent 透明
     */
    public static void setTranslucentStatusBar(Activity activity, boolean translucent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // On Lollipop and later, translucent=true clears FLAG_TRANSLUCENT_STATUS and uses a
            // transparent colour with layout-fullscreen flags so content draws under the bar;
            // false turns the translucent flag on.
            if (translucent) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat the translucent flag is set whatever the argument is.
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置状态栏黑色字体，支持 4.4 (19)以上版本
     * @return 1-MIUI 2-Flyme 3-Android 6.0以上 0-未设置
     * */
    public static int setStatusBarMode(Activity activity) {
        // Tries MIUI first, then Flyme, then the standard flag; the first that succeeds decides
        // the return code, and below API 19 nothing is tried.
        if (Build.VERSION.SDK_INT >= 19) {
            if (setMiuiDarkIconMode(activity, true)) {
                return 1;
            } else if(setMeizuDarkIconWindow(activity.getWindow(), true)){
                return 2;
            } else if (Build.VERSION.SDK_INT >= 23) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                return 3;
            }
        }
        return 0;
    }

    /**
     * Both fields exist only on Flyme's LayoutParams; elsewhere getDeclaredField throws and false
     * is returned.
     */
    public static boolean setMeizuDarkIconWindow(Window window, boolean darkIcon) {
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The static field holds the bit, and meizuFlags holds the current flags. The bit
                // is ORed in for dark icons or masked out for light ones, leaving the other bits
                // unchanged.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkIcon) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Editing lp alone changes nothing; setAttributes hands the edited params back to
                // the window.
                window.setAttributes(lp);
                return true;
            } catch (Exception e) {

            }
        }
        return false;
    }


    /**
     * Same steps as setMeizuDarkIconWindow, with the window taken from the activity.
     */
    public static boolean setMeizuDarkIcon(Activity activity, boolean darkIcon) {
        Window window = activity.getWindow();
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkIcon) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                return true;
            } catch (Exception e) {

            }
        }
        return false;
    }

    public static boolean setMiuiDarkIconMode(Activity activity, boolean darkMode) {
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask: passing the flag as both sets the bit,
                // and passing 0 with the flag as mask clears it.
                if (darkMode) {
                    //状态栏透明且黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
            } catch (Exception e) {
                return false;
            }
            try {
                //Android 6.0以上同时使用系统API设置状态栏字体颜色
                if (Build.VERSION.SDK_INT >= 23) {
                    if (darkMode) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            } catch (Exception e) {

            }
            return true;
        } else {
            return false;
        }
    }

    public static void setStatusBar(Activity activity, boolean isNightMode, int color) {
        // The colour is set in both branches; only a true isNightMode goes on to request dark
        // icons, passing isNightMode as the dark flag.
        if (!isNightMode) {
            setStatusBarColor(activity, color);
        } else {
            setStatusBarColor(activity, color);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // RomChecker picks the vendor path. On other systems at API 23 and above, the
                // translucent flag is cleared and LIGHT_STATUS_BAR becomes the only visibility
                // flag.
                if (RomChecker.isMiui()) {
                    setMiuiDarkIconMode2(activity, isNightMode);
                } else if (RomChecker.isFlyme()) {
                    setMeizuDarkIcon(activity, isNightMode);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    Window window = activity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }

    }

    /** Same as setStatusBarColor / setStatusBarMode; names some callers use. */
    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    public static int setLightMode(Activity activity) {
        return setStatusBarMode(activity);
    }
}
