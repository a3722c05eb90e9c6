/*
 * Writes log messages to the console or to a file, tagged by the class and prefixed by the line
 * and method of the caller. Each level wrapper passes its message to log. log drops the message
 * when logging is off or the level is below minLevel, then asks buildLogParts for the tag, text
 * and position. buildLogParts finds the caller by a fixed stack depth, so the call path decides
 * which frame is reported. Behaviour is controlled by the static fields, which every caller
 * shares.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logging helper that prefixes each message with the calling class, line and method.
 */
public final class AppLog {

    public final static String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Replaces any given or derived tag whenever defaultTagEnabled is false.
     */
    public static String tag;
    public static boolean defaultTagEnabled = true;

    /**
     * 是否输出日志
     */
    public static boolean enabled = true;
    /**
     * 仅打印级别不小于此值的日志
     * {@link Log#ASSERT} {@link Log#ERROR} {@link Log#WARN} {@link Log#INFO} {@link Log#DEBUG} {@link Log#VERBOSE}
     */
    public static int minLevel = 1;

    public static void verbose(Object msg) {
        log(Log.VERBOSE, null, msg);
    }

    public static void debug(Object msg) {
        log(Log.DEBUG, null, msg);
    }

    public static void info(Object msg) {
        log(Log.INFO, null, msg);
    }

    public static void warn(Object msg) {
        log(Log.WARN, null, msg);
    }

    public static void error(Object msg) {
        log(Log.ERROR, null, msg);
    }

    public static void logToFile(String msg) {
        // Level 7 is routed by log to FileLogger instead of the console.
        log(7, null, msg);
    }

    public static String[] buildLogParts(int skip, String tag, Object... params) {
        // skip picks a fixed stack frame. log passes 5, which assumes the path caller, level
        // wrapper, log, buildLogParts; calling log directly reports a frame one level further out.
        StackTraceElement element = Thread.currentThread().getStackTrace()[skip];
        String className = element.getClassName();
        String[] classNameInfo = className.split("\\.");
        if (classNameInfo.length > 0) {
            // Keeps the simple class name. For example, "org.yy.moto.Foo$1" becomes "Foo$1.java",
            // and the next step turns that into "Foo.java".
            className = classNameInfo[classNameInfo.length - 1] + ".java";
        }
        if (className.contains("$")) {
            className = className.split("\\$")[0] + ".java";
        }

        String methodName = element.getMethodName();
        int lineNumber = element.getLineNumber();
        // Frames without line info can report negative numbers, so these are shown as 0.
        if (lineNumber < 0) {
            lineNumber = 0;
        }
        // Without a tag the class name is used. An empty tag becomes "LogUtils" while
        // defaultTagEnabled is true; when it is false, the static AppLog.tag is used whatever was
        // passed.
        if (tag == null) {
            tag = className;
        }
        if (defaultTagEnabled && TextUtils.isEmpty(tag)) {
            tag = "LogUtils";
        } else if (!defaultTagEnabled) {
            tag = AppLog.tag;
        }
        String msg = params == null ? "Log with null object" : formatParams(params);
        String position = "[ (" + className + ":" + lineNumber + ")#" + methodName + " ] ";
        return new String[]{tag, msg, position};
    }

    public static void log(int type, String tag, Object... params) {
        if (enabled == false) {
            return;
        }
        // 忽略低于最低级别的日志
        if (type < minLevel) {
            return;
        }
        // Holds the tag, the formatted message and the position string, in that order.
        String[] logInfo = buildLogParts(5, tag, params);
        tag = logInfo[0];
        String msg = logInfo[1];
        String position = logInfo[2];
        // Levels 1 through 6 are printed to the console with the position in front of the message.
        // 7 goes to the file, and any other value is dropped silently.
        switch (type) {
            case 1:
            case Log.VERBOSE:
            case Log.DEBUG:
            case Log.INFO:
            case Log.WARN:
            case Log.ERROR:
                ConsoleLogger.print(type, tag, position + msg);
                break;
            case 7:
                FileLogger.write(tag, msg, position);
                break;
        }
    }

    public static String formatParams(Object... objects) {
        String msg = "null";
        // Several params are listed one per line, for example "\nParam[0] = a\nParam[1] = null\n".
        // A single param gives its toString, or "null" when that param is null.
        if (objects.length > 1) {
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append("\n");
            for (int i = 0, len = objects.length; i < len; ++i) {
                Object param = objects[i];
                if (param == null) {
                    messageBuilder.append("Param")
                            .append("[")
                            .append(i)
                            .append("]")
                            .append(" = ")
                            .append("null")
                            .append("\n");
                } else {
                    messageBuilder.append("Param")
                            .append("[")
                            .append(i)
                            .append("]")
                            .append(" = ")
                            .append(param.toString())
                            .append("\n");
                }
            }
            msg = messageBuilder.toString();
        } else {
            Object param = objects[0];
            if (param != null) {
                msg = param.toString();
            }
        }
        return msg;
    }

    public static void setConfig(String tag, boolean defaultTagEnabled) {

    }

}
