/*
 * Application startup: sets up stored settings, toasts and the event bus, reads the saved token,
 * and then, only once the privacy agreement is stored, runs full init and decides where to route
 * the user. loginState holds the route as a number (0 main, 1 login, 2 waiting on the worker), and
 * each change is posted as an InitEvent. AuthEvent results from the event bus settle the waiting
 * state. A database file is copied from assets on first run, before the cipher database libraries
 * are loaded and DbManager is set up.
 */
package org.yy.moto.base;

import android.app.Application;
import android.text.TextUtils;

import com.kingja.loadsir.core.LoadSir;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.sqlcipher.database.SQLiteDatabase;

import org.yy.moto.R;
import org.yy.moto.login.api.bean.User;

import unnamed.AppInit;
import unnamed.AppState;
import unnamed.InitEvent;
import unnamed.AuthEvent;
import unnamed.DbManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.ExtraHelper;
import unnamed.LoadingCallback;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;
import unnamed.WxApiFactory;
import unnamed.Worker;

public class MAppliction extends Application {
    public static User user;
    public static String userToken;
    public static AppState appState;
    public Worker worker;
    public int loginState = 0;

    public int getLoginState() {
        return loginState;
    }

    /**
     * With a saved token the state stays 2 while the Worker runs; with no token the user goes
     * straight to main, so an empty token ends with loginState 0.
     */
    public void routeByLoginState() {
        loginState = 2;
        if (!TextUtils.isEmpty(userToken)) {
            startWorker();
        } else {
            navigateToMain();
        }
    }

    public final void navigateToLogin() {
        loginState = 1;
        EventBus.getDefault().post(new InitEvent(loginState));
    }

    public final void navigateToMain() {
        loginState = 0;
        EventBus.getDefault().post(new InitEvent(loginState));
    }

    @Subscribe
    public void handleAuth(AuthEvent event) {
        // Codes other than 0, 1 and 2 are ignored and leave loginState unchanged. Code 1 clears
        // the token both in storage and in memory, so the header interceptor stops sending it.
        switch (event.code) {
            case 2:
                ToastUtil.showToast(R.string.net_error);
                navigateToLogin();
                break;
            case 1:
                ExtraHelper.put("user_token", null);
                userToken = null;
                navigateToMain();
                break;
            case 0:
                user = event.user;
                navigateToMain();
                break;
        }
    }

    /**
     * Reuses one Worker across calls, but start runs again on each call.
     */
    public final void startWorker() {
        if (this.worker == null) {
            this.worker = new Worker();
        }
        this.worker.start();
    }

    public final void initLoadSir() {
        LoadSir.beginBuilder()
            .addCallback(new LoadingCallback())
            .addCallback(new EmptyCallback())
            .addCallback(new ErrorCallback())
            .setDefaultCallback(LoadingCallback.class)
                .commit();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInit.initBasic(this);
        ExtraHelper.init(this);
        ToastUtil.init(this);
        userToken = ExtraHelper.getString("user_token");
        // Registered before routeByLoginState, so handleAuth is already subscribed when the worker
        // starts.
        EventBus.getDefault().register(this);
        if (ExtraHelper.getBoolean("agree_privacy")) {
            AppInit.initFull(this);
            registerWxApi();
            routeByLoginState();
        } else {
            AppInit.initBasic(this);
        }
        try {
            copyDatabaseFromAssets();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The native libraries are loaded before DbManager.init runs.
        SQLiteDatabase.loadLibs(getApplicationContext());
        DbManager.init(this);
        appState = new AppState();
        initLoadSir();
    }

    public void registerWxApi() {
        WxApiFactory.register(this);
    }

    /**
     * Copies only when the database file is missing, so an existing database is never overwritten.
     * The parent directory is created first because it may not exist yet on a fresh install.
     */
    public final void copyDatabaseFromAssets() throws IOException {
        // Both streams are closed whether or not the copy runs or fails.
        try (InputStream dbAsset = getAssets().open("libxutils.so")) {
            File dbFile = getDatabasePath("moto.db");
            if (!dbFile.exists()) {
                dbFile.getParentFile().mkdirs();
                try (FileOutputStream fos = new FileOutputStream(dbFile)) {
                    byte[] buffer = new byte[1024];
                    int read;
                    // read returns -1 at the end of the asset, which ends the loop.
                    while ((read = dbAsset.read(buffer)) > 0) {
                        fos.write(buffer, 0, read);
                    }
                    fos.flush();
                }
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        DbManager.getInstance().close();
        EventBus.getDefault().unregister(this);
        if (this.worker != null) {
            worker.stop();
        }
    }
}
