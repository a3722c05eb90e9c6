/*
 * Emulates the device around the app under Robolectric. It keeps its own back stack of
 * ActivityControllers, moves each one through lifecycle states as the app starts and finishes
 * activities, and advances the main looper in settle. Every action ends in settle, so callers
 * always read a quiet screen. texts and tap search the top activity's window, but a showing dialog
 * or popup owned by that activity comes first.
 */
package org.yy.moto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.yy.moto.base.api.ApiRetrofit;
import org.yy.moto.server.AppServer;

/**
 * The phone's part: starts the activities the app asks for (other apps' intents go nowhere),
 * closes finished ones, lets time pass, draws frames, taps shown views by their text and reads the
 * top window's texts (and a toast shown since the last tap).
 * <p>
 * {@link #run} is the start command: mvn -q -B test -Dtest=Host [-Dtaps=文字,...,返回键]. Robolectric
 * creates the manifest's application; run starts the server stand-in on loopback, points the app
 * at it, taps the app's icon, agrees, chooses 科目一, closes the tip, then taps -Dtaps, printing
 * each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class Host {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Ordered bottom to top; only the last entry is resumed.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Every intent the app started, in order (its own activities' and other apps'). */
    public final List<Intent> started = new ArrayList<>();
    public boolean print;
    /**
     * The screen summary from the last settle, used so an unchanged screen is not printed twice.
     */
    String lastScreen = "";

    @Test
    public void run() throws Exception {
        AppServer server = new AppServer();
        System.setProperty("moto.base_url", server.start());
        ApiRetrofit.mApiRetrofit = null;
        print = true;
        launchApp().tap("同意").tap("科目一").tap("开始练习").tap("知道了");
        // Taps arrive as one comma-separated property; 返回键 means the back key, and empty items are
        // skipped.
        for (String text : System.getProperty("taps", "").split(",")) {
            if (text.equals("返回键")) {
                back();
            } else if (!text.isEmpty()) {
                tap(text);
            }
        }
        close();
        server.stop();
    }

    /** A tap on the app's icon. */
    public Host launchApp() throws Exception {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Host start(Intent intent) throws Exception {
        open(intent);
        return settle();
    }

    void open(Intent intent) throws Exception {
        if (!stack.isEmpty()) {
            // The current top is paused and stopped before the new activity is set up, as happens
            // when an activity is covered.
            top().pause().stop();
        }
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup());
    }

    /** 3 s pass in steps, and more while the app's requests are out (answered on other threads). */
    boolean requestsOut() {
        return ApiRetrofit.mApiRetrofit != null && ((okhttp3.OkHttpClient) ApiRetrofit.mApiRetrofit
                .mRetrofit.callFactory()).dispatcher().runningCallsCount() > 0;
    }

    public Host settle() throws Exception {
        // Runs at least 10 rounds, then keeps going until two rounds in a row find no request in
        // flight, with a cap of 300 rounds; at 300 ms of looper time per round that is 3 s to 90 s
        // of simulated time.
        for (int i = 0, quiet = 0; i < 300 && (i < 10 || quiet < 2); i++) {
            quiet = requestsOut() ? 0 : quiet + 1;
            // The real sleep gives OkHttp threads time to deliver answers, whose callbacks then
            // run when the looper idles.
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            // Every started intent is recorded, but only one naming a component in this package
            // becomes an activity; implicit intents and other apps' intents go nowhere.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; started.add(next)) {
                if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    open(next);
                }
            }
            // Several finished activities may be popped in one pass, and each one left on top is
            // restarted and resumed.
            while (!stack.isEmpty() && activity().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) {
                    top().restart().resume();
                }
            }
            View decor = stack.isEmpty() ? null : activity().getWindow().getDecorView();
            // Drawing a frame runs draw-time code, and it is skipped until the window has been
            // laid out with a size.
            if (decor != null && decor.getWidth() > 0) {
                decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
        String screen = (stack.isEmpty() ? "(应用已关闭)" : activity().getClass().getSimpleName()) + ": " + texts();
        if (print && !screen.equals(lastScreen)) {
            System.out.println("== " + screen);
        }
        lastScreen = screen;
        return this;
    }

    ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    public Activity activity() {
        return stack.isEmpty() ? null : top().get();
    }

    /** The activity's showing dialog or popup, else the activity. */
    View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog or popup whose context unwraps to the top activity counts, so one left
        // behind by a closed activity is never read.
        if (dialog != null && dialog.isShowing() && owned(dialog.getContext())) {
            return dialog.getWindow().getDecorView();
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && owned(popup.getContentView().getContext())) {
            return popup.getContentView();
        }
        return stack.isEmpty() ? null : activity().getWindow().getDecorView();
    }

    boolean owned(Context context) {
        // Unwraps wrapper layers, such as a dialog's themed context, until it reaches an Activity
        // or a context that is not a wrapper.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == activity();
    }

    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        find(window(), null, texts);
        if (ShadowToast.getTextOfLatestToast() != null) {
            texts.add("[提示] " + ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    /** Walks the shown views (a closed drawer is not shown) for the one with this text. */
    View find(View view, String text, List<String> texts) {
        // A hidden view prunes its whole subtree; a DrawerLayout child with a nonzero gravity is a
        // drawer and is skipped while closed, while gravity 0 marks the content.
        if (view == null || !view.isShown() || view.getParent() instanceof DrawerLayout
                && ((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity != 0
                && !((DrawerLayout) view.getParent()).isDrawerVisible(view)) {
            return null;
        }
        // Texts are collected depth-first, so texts().get(0) is the first text on screen; a match
        // ends the walk before its own text is added.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, texts);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the shown view with this text, or its clickable parent. */
    public Host tap(String text) throws Exception {
        View view = find(window(), text, new ArrayList<>());
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts());
        }
        // A label inside a clickable row is tapped through that row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        // act clears the last toast, so texts reports only a toast caused by this action.
        act(text);
        view.performClick();
        return settle();
    }

    /** The back key, to the top window. */
    public Host back() throws Exception {
        act("返回键");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog receives the key only when it is the window texts reads; otherwise the top
        // activity does.
        if (dialog != null && window() == dialog.getWindow().getDecorView()) {
            dialog.onBackPressed();
        } else {
            activity().onBackPressed();
        }
        return settle();
    }

    void act(String what) {
        ShadowToast.reset();
        if (print) {
            System.out.println("> " + what);
        }
    }

    /** Closes every activity, as when the app's task ends. */
    public void close() {
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
        }
    }
}
