/*
 * Starts the system installer with the apk's content URI; any failure is logged and posted on the
 * event bus instead of thrown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a downloaded apk to the system installer through the app's FileProvider (MFileProvider);
 * posts Slot 4 when that fails.
 */
public class ApkInstaller {

    public static void install(Context context, File apk) {
        try {
            // The authority must match the provider declared for the app, and the file must sit in
            // a path that provider shares, or this throws.
            Uri uri = FileProvider.getUriForFile(context, "org.yy.moto.fileprovider", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // The read grant lets the installer open the URI; the new-task flag allows starting
            // from a context that is not an activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            AppLog.error("install " + apk + " " + e);
            EventBus.getDefault().post(new Slot(4));
        }
    }
}
