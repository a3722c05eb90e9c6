/*
 * Keeps the application context in a static field so that toasts and string lookups work without
 * an activity; init must run before any other call, because every method reads that field.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts and string lookups from the application context.
 */
public class ToastUtil {
    public static Context context;

    public static void init(Context context) {
        // The application context is kept instead of the given one, so an activity passed here is
        // not held for the life of the process.
        ToastUtil.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    public static void show(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        show(resId);
    }
}
