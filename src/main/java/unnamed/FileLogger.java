/*
 * Appends one line per call to log.txt; the method is synchronized so concurrent calls in the
 * process do not interleave lines.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The file-level log: each line is appended to log.txt in the app's files directory.
 */
public class FileLogger {

    public static synchronized void write(String tag, String msg, String position) {
        File file = new File(ToastUtil.getContext().getFilesDir(), "log.txt");
        try (FileWriter writer = new FileWriter(file, true)) {
            // position and msg are joined with no space: tag "A", position "B:3 " and msg "x"
            // write "A B:3 x".
            writer.write(tag + " " + position + msg + "\n");
        } catch (IOException e) {
            Log.e(tag, "log file not written", e);
        }
    }
}
