/*
 * initBasic only sets AppLog's config to "moto" and true; initFull only calls Tracker.init.
 */
package unnamed;

import android.content.Context;

/**
 * Basic init runs on every start; full init (analytics) only once the privacy terms are agreed.
 */
public class AppInit {

    public static void initBasic(Context context) {
        AppLog.setConfig("moto", true);
    }

    public static void initFull(Context context) {
        Tracker.init(context);
    }
}
