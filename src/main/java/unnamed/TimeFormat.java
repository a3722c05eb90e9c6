/*
 * Turns a count of seconds into zero-padded minutes:seconds; minutes are not wrapped at 60, so
 * 3661 gives "61:01".
 */
package unnamed;

public class TimeFormat {

    /**
     * mm:ss, e.g. 1800 -> "30:00".
     */
    public static String formatSeconds(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
