/*
 * Wraps one activity's window to set the status bar colour and switch the light-status-bar flag;
 * attach also records the helper in a static map keyed by activity until detach removes it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Colours an activity's status bar, with dark or light icons.
 */
public class StatusBarHelper {
    /**
     * Static and strongly keyed, so each attached activity stays referenced until detach is called
     * with it.
     */
    public static final Map<Activity, StatusBarHelper> HELPERS = new HashMap<>();
    public Activity activity;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper attach(Activity activity) {
        StatusBarHelper helper = new StatusBarHelper(activity);
        HELPERS.put(activity, helper);
        return helper;
    }

    public static void detach(Activity activity) {
        HELPERS.remove(activity);
    }

    public void setColor(int color, boolean darkText) {
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes and other visibility flags are kept; darkText sets
        // the bit, which gives dark icons.
        decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
