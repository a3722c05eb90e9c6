/*
 * Drives app updates. checkUpdate reads the installed versionCode, asks UpdateApi for the latest
 * version, and then either reuses an apk already in the files directory or calls download, which
 * streams the file with a separate OkHttp client. Results reach the UI only as EventBus Slot
 * posts, made from network callback threads. The singleton's volatile fields are the shared state:
 * downloading stops a second check from starting, and apkReady and apkPath let later screens find
 * the finished file.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.BufferedSink;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;
import org.yy.moto.R;
import org.yy.moto.base.api.ApiRetrofit;
import org.yy.moto.base.api.BaseResponse;
import org.yy.moto.update.api.UpdateApi;
import org.yy.moto.update.api.bean.Version;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for a version newer than the installed one and downloads its apk into the app's
 * files. Announces Slot events: 0 a new apk downloaded (with its path), 1 the apk was already
 * downloaded, 2 downloading, 3 download error (4, install error, comes from ApkInstaller).
 */
public class UpdateManager {
    public static UpdateManager instance;
    /**
     * These are written on Retrofit or OkHttp callback threads and read from the UI thread, which
     * is why they are volatile.
     */
    public volatile String apkPath;
    public volatile boolean apkReady;
    public volatile boolean downloading;

    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public String getApkPath() {
        return apkPath;
    }

    public boolean isApkReady() {
        return apkReady;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * manual: the user asked, so "no update" and network failures are shown as toasts.
     */
    public void checkUpdate(final boolean manual) {
        // While a transfer runs, a check only repeats the downloading notice and sends no request.
        if (downloading) {
            EventBus.getDefault().post(new Slot(2));
            return;
        }
        final Context context = ToastUtil.getContext();
        // If the package lookup fails, 0 is sent, so any server version above 0 counts as newer.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            AppLog.error("version code " + e);
        }
        final int installed = versionCode;
        ApiRetrofit.getInstance().getApi(UpdateApi.class).checkVersion(installed).enqueue(new Callback<BaseResponse<Version>>() {
            @Override
            public void onResponse(Call<BaseResponse<Version>> call, Response<BaseResponse<Version>> response) {
                BaseResponse<Version> body = response.body();
                // A bad answer, a missing version, or a version not above the installed one
                // (server 200 against installed 200) ends here, and the user is told only when the
                // check was manual.
                if (!BaseResponse.resultOk(body) || body.data == null || body.data.version <= installed) {
                    if (manual) {
                        ToastUtil.show(R.string.update_none);
                    }
                    return;
                }
                // The name carries the server version, so each version gets its own file and an
                // apk for another version is never reused.
                File apk = new File(context.getFilesDir(), "moto-" + body.data.version + ".apk");
                // The file is reused only when its length equals the size the server reports; an
                // empty or partial file, such as 512 of 1024 bytes, is downloaded again.
                if (apk.length() > 0 && apk.length() == body.data.size) {
                    apkPath = apk.getPath();
                    apkReady = true;
                    EventBus.getDefault().post(new Slot(1));
                } else {
                    download(body.data.apkUrl, apk);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Version>> call, Throwable t) {
                if (manual) {
                    ToastUtil.show(R.string.net_error);
                }
            }
        });
    }

    /**
     * A plain client: ApiRetrofit's logging reads bodies as text. The file is written beside the
     * apk and renamed once complete, so a broken download never looks ready.
     */
    public void download(String url, final File apk) {
        // This is set before the request is queued, so any check made during the transfer posts
        // Slot 2 and does not download again.
        downloading = true;
        EventBus.getDefault().post(new Slot(2));
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                downloading = false;
                EventBus.getDefault().post(new Slot(3));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                File part = new File(apk.getPath() + ".part");
                boolean complete = false;
                // The response and the sink are both closed on every path; a non-2xx status is
                // turned into an IOException so it takes the same route as a broken stream.
                try (okhttp3.Response r = response; BufferedSink sink = Okio.buffer(Okio.sink(part))) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    sink.writeAll(r.body().source());
                    complete = true;
                } catch (IOException e) {
                    AppLog.error("download " + e);
                }
                // This is cleared before the result is posted, so a listener that reacts to the
                // result can start a new check.
                downloading = false;
                // The rename is tried only after a complete write; if either step fails, the
                // partial file is deleted and only the error is posted.
                if (!complete || !part.renameTo(apk)) {
                    part.delete();
                    EventBus.getDefault().post(new Slot(3));
                    return;
                }
                apkPath = apk.getPath();
                apkReady = true;
                // Only a fresh download puts the path in its event; after a Slot 1 post, listeners
                // read getApkPath instead.
                Slot slot = new Slot(0);
                slot.setPath(new StringHolder(apkPath));
                EventBus.getDefault().post(slot);
            }
        });
    }
}
