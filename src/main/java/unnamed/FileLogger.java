package unnamed;

import android.util.Log;

/**
 * The file-level log: kept in the system log under the ASSERT priority.
 */
public class FileLogger {

    public static void write(String tag, String msg, String position) {
        Log.println(Log.ASSERT, tag, position + msg);
    }
}
