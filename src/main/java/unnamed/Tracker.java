/*
 * A lazily created singleton whose event and page calls only write log lines through AppLog; init
 * always replaces the instance, and getInstance creates one on first use if init never ran.
 */
package unnamed;

import android.content.Context;

/**
 * Usage analytics: events and pages are only logged.
 */
public class Tracker {
    public static Tracker instance;

    public static void init(Context context) {
        instance = new Tracker();
    }

    public static Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }

    public void logEvent(String event) {
        AppLog.info("event " + event);
    }

    public void logPage(String title, String page) {
        AppLog.info("page " + title + " " + page);
    }
}
