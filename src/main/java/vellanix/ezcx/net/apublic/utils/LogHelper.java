package vellanix.ezcx.net.apublic.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogHelper {

    /**
     * When this is false, every log method returns before doing anything.
     */
    private static boolean enabled = true;
    private static String defaultTag ="LogUtils";

    public static void debug(String content) {
        debug(defaultTag,content);
    }
    public static void error(String content){
        // A null tag is later replaced by defaultTag in resolveTag.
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

        tag = resolveTag(tag);
        Log.d(tag, content);
    }

    public static void error(String tag, String content) {
        if (!enabled) {
            return;
        }

        tag = resolveTag(tag);
        StackTraceElement caller = findCallerElement();
        // Prefixes the caller location, for example "(Foo.java:42)bar::message".
        content =  "("+caller.getFileName() +":"+caller.getLineNumber()+")"+caller.getMethodName()+"::"+ content;

        Log.e(tag, content);
    }

    private static String resolveTag(String tag) {
        // Both null and "" fall back to "LogUtils".
        if (!TextUtils.isEmpty(tag)) {
            return tag;
        }

        return defaultTag;
    }
    public static void printStackInfo() {
        // Logs only the caller location, with an empty message.
        error("");
    }

    /**
     * 返回紧跟在LogHelper自身栈帧之后的第一个栈帧，即调用者。
     */
    private static StackTraceElement findCallerElement() {
        boolean previousIsHelperClass = false;

        // The first frames belong to the thread and VM internals, followed by LogHelper's own
        // frames. The first frame after that LogHelper run is the caller.
        for(StackTraceElement stack: Thread.currentThread().getStackTrace()) {
            boolean isHelperClass = stack.getClassName().equals(LogHelper.class.getName());
            if (previousIsHelperClass && !isHelperClass) {
                return stack;
            }

            previousIsHelperClass = isHelperClass;
        }

        // This is reached only when no frame follows a LogHelper frame.
        return null;
    }
}
