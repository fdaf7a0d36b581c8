/*
 * Wraps android.util.Log with a global on/off switch and a replaceable default tag, used whenever
 * a tag is null or empty. Error messages get the caller's file, line and method prepended. The
 * caller is found by scanning the current thread's stack for the first frame after LogHelper's own
 * frames. Most of the short-named methods just forward to debug, error or printStackInfo.
 */
package vellanix.ezcx.net.apublic.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogHelper {

    /**
     * Checked at the start of each method that writes to Log; when it is false, nothing is
     * written.
     */
    private static boolean enabled = true;
    private static String defaultTag ="LogUtils";

    public static void debug(String content) {
        debug(defaultTag,content);
    }
    public static void error(String content){
        // A null tag falls back to defaultTag in resolveTag.
        error(null,content);
    }
    public static void warn(String tag,String content){
        if (!enabled){
            return;
        }
        Log.w(resolveTag(tag), content);
    }
    public static void warn(String content){
        warn(defaultTag,content);
    }
    public static void debug(String tag, String content) {
        if (!enabled) {
            return;
        }

        // A null or empty tag becomes defaultTag.
        tag = resolveTag(tag);
        Log.d(tag, content);
    }

    public static void error(String tag, String content) {
        if (!enabled) {
            return;
        }

        tag = resolveTag(tag);
        // Works only when called from inside LogHelper, so that a LogHelper frame comes right
        // before the caller's frame on the stack.
        StackTraceElement caller = findCallerElement();
        content =  "("+caller.getFileName() +":"+caller.getLineNumber()+")"+caller.getMethodName()+"::"+ content;

        Log.e(tag, content);
    }

    private static String resolveTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            return tag;
        }

        return defaultTag;
    }
    public static void printStackInfo() {
        // The content is empty, so only the caller's location, as "(File.java:line)method::", is
        // logged.
        error("");
    }

    /**
     * 返回紧跟在LogHelper自身栈帧之后的第一个栈帧，即调用者。
     */
    private static StackTraceElement findCallerElement() {
        boolean previousIsHelperClass = false;

        // The array begins with the frames of getStackTrace itself, so the loop has to pass
        // through the LogHelper frames before it reaches the caller.
        for(StackTraceElement stack: Thread.currentThread().getStackTrace()) {
            boolean isHelperClass = stack.getClassName().equals(LogHelper.class.getName());
            // Wrapper chains such as logError → error → error(tag, content) consist entirely of
            // LogHelper frames, so the frame returned is still the code outside this class.
            if (previousIsHelperClass && !isHelperClass) {
                return stack;
            }

            previousIsHelperClass = isHelperClass;
        }

        // Returns null when no non-LogHelper frame follows a LogHelper frame.
        return null;
    }

    /** Same as debug; the name many callers use. */
    public static void log(String content) {
        debug(content);
    }

    public static void log(String tag, String content) {
        debug(tag, content);
    }

    public static void print(String tag, String content) {
        debug(tag, content);
    }

    public static void info(String content) {
        if (!enabled) {
            return;
        }
        // There is no info overload that takes a tag, so info lines always carry defaultTag.
        Log.i(defaultTag, content);
    }

    /** Tag used when a call gives none. */
    public static void setDefaultTag(String tag) {
        // A null or empty tag is ignored and the previous default stays in place.
        if (!TextUtils.isEmpty(tag)) {
            defaultTag = tag;
        }
    }

    /** Logs the caller's location (same as printStackInfo). */
    public static void trace() {
        printStackInfo();
    }

    /** Same as error / debug; names some callers use. */
    public static void logError(String content) {
        error(content);
    }

    public static void e(String content) {
        error(content);
    }

    public static void d(String content) {
        debug(content);
    }

    public static void errorWithTag(String tag, String content) {
        error(tag, content);
    }

    /** Logs the caller's location, like trace(). */
    public static void log() {
        // This zero-argument overload logs the caller's location, while the one- and two-argument
        // log overloads go to debug instead.
        printStackInfo();
    }
}
