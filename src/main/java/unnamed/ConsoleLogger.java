/*
 * Writes one logcat line; priorities below VERBOSE are raised to VERBOSE, so Log.println always
 * gets a valid level.
 */
package unnamed;

import android.util.Log;

public class ConsoleLogger {

    public static void print(int type, String tag, String msg) {
        Log.println(Math.max(type, Log.VERBOSE), tag, msg);
    }
}
