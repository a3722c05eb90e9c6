/*
 * Drives whole user journeys through the app, with Host acting as the phone and AppServer as the
 * server, and checks screens through visible texts, toasts and started intents. setUp gives each
 * test a new server URL, a new API client and a reopened database. tearDown closes every activity
 * and clears the static user and the update singleton, so no state carries over to the next test.
 * restart acts like a new process: it rewrites the stored preferences and runs the application's
 * onCreate again, which lets a test check what survives a relaunch.
 */
package org.yy.moto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.yy.moto.base.MAppliction;
import org.yy.moto.base.api.ApiRetrofit;
import org.yy.moto.buy.BuyActivity;
import org.yy.moto.buy.api.bean.BuyResult;
import org.yy.moto.exam.bean.Error;
import org.yy.moto.exam.bean.Exam;
import org.yy.moto.exam.detail.DetailActivity;
import org.yy.moto.greendao.ErrorDao;
import org.yy.moto.greendao.ExamDao;
import org.yy.moto.login.UserInfoActivity;
import org.yy.moto.login.api.bean.User;
import org.yy.moto.server.AppServer;
import org.yy.moto.server.ServerTest;
import org.yy.moto.wxapi.WXEntryActivity;
import org.yy.moto.size.SizeSettingActivity;
import org.yy.moto.web.WebActivity;

import unnamed.DaoSession;
import unnamed.DbManager;
import unnamed.ExtraHelper;
import unnamed.Slot;
import unnamed.StringHolder;
import unnamed.UpdateManager;

@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {
    AppServer server = new AppServer();
    Host host = new Host();
    MAppliction app = (MAppliction) host.app;

    @Before
    public void setUp() throws Exception {
        // The app reads its server through the "moto.base_url" property; clearing mApiRetrofit
        // drops the cached client so that the next one is built for this server.
        System.setProperty("moto.base_url", server.start());
        ApiRetrofit.mApiRetrofit = null;
        // this test's database (the last test's one closed with its application)
        DbManager.getInstance().close();
        DbManager.instance = null;
        DbManager.init(app);
    }

    @After
    public void tearDown() {
        host.close();
        MAppliction.user = null;
        UpdateManager.instance = null;
        server.stop();
    }

    /** The process starts again with consent, subject 1 and this token stored. */
    void restart(String token) {
        ExtraHelper.put("agree_privacy", true);
        ExtraHelper.put("subject_id", 1);
        ExtraHelper.put("subject_title", "科目一");
        ExtraHelper.put("user_token", token);
        MAppliction.user = null;
        // Unregistering first keeps onCreate's EventBus registration from failing as a duplicate
        // of the previous one.
        EventBus.getDefault().unregister(app);
        app.onCreate();
    }

    @Test
    public void firstLaunchAsksConsentThenSubjectThenHome() throws Exception {
        // Refusing consent closes the app: no activity remains and agreement is not stored.
        host.launchApp().tap("不同意");
        assertNull(host.activity());
        assertFalse(ExtraHelper.getBoolean("agree_privacy"));

        // Starting before a subject is chosen only shows a toast; choosing 科目四 stores subject id
        // 2, and the home screen then shows its title as the first text.
        host.launchApp().tap("同意").tap("开始练习");
        assertTrue(ExtraHelper.getBoolean("agree_privacy"));
        assertTrue(host.texts().contains("[提示] 请先选择科目"));
        host.tap("科目四").tap("开始练习").tap("知道了");
        assertEquals(2, ExtraHelper.getInt("subject_id"));
        assertEquals("科目四", host.texts().get(0));
    }

    /** WeChat's answer to the login request, through the SDK's channel to the app's entry class. */
    void weChatAnswers(String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        ServerTest.weChatAnswers(resp, WXEntryActivity.class);
        host.settle();
    }

    /**
     * The newest intent the app started, including those meant for other apps, which Host records
     * but does not open.
     */
    Intent lastStarted() {
        return host.started.get(host.started.size() - 1);
    }

    @Test
    public void loginFromHomeThenLaterLaunches() throws Exception {
        restart(null);
        // Without WeChat installed the button only shows a toast, so the test shows the loading
        // dialog itself and feeds the SDK's replies directly.
        host.launchApp().tap("知道了").tap("菜单").tap("点击登录").tap("微信登录");
        assertTrue(host.texts().contains("[提示] 未安装微信"));
        // The server refuses code-a, so the first reply must end in a failure toast with the
        // loading dialog closed; code-b then logs in as a new user whose membership has expired.
        server.refuseCode("code-a");
        HomeActivity home = (HomeActivity) host.activity();
        home.showLoading(); // as wxLogin does when WeChat is installed
        weChatAnswers("code-a");
        assertTrue(host.texts().contains("[提示] 登录失败"));
        assertFalse(home.mLoadingDialog.isShowing());
        weChatAnswers("code-b");
        assertTrue(host.texts().contains("微信用户1"));
        assertTrue(host.texts().contains("会员已过期"));
        // BuyActivity's part after a paid order: the paid user stored, then the result posted
        MAppliction.user.expire = false;
        MAppliction.user.forever = true;
        EventBus.getDefault().post(new BuyResult());
        assertTrue(host.texts().contains("永久会员"));
        // The nickname includes a space and a percent sign to check that it comes back unchanged
        // from the server and appears in the menu.
        assertEquals(UserInfoActivity.class, host.tap("微信用户1").activity().getClass());
        ((EditText) host.activity().findViewById(R.id.nicknameEdit)).setText("骑手小张 100%");
        assertTrue(host.tap("修改昵称").back().texts().contains("骑手小张 100%"));

        // The stored token is reused for two relaunches: with the server up the saved nickname
        // appears again, and with the server stopped the welcome screen offers a retry.
        String token = ExtraHelper.getString("user_token");
        host.close();
        restart(token);
        assertTrue(host.launchApp().tap("知道了").tap("菜单").texts().contains("骑手小张 100%"));

        host.close();
        server.stop();
        restart(token);
        assertTrue(host.launchApp().texts().contains("网络连接失败，点击重试"));
        // The server restarts on the same port as before, so the retry reaches it through the
        // unchanged base URL.
        server.start(URI.create(System.getProperty("moto.base_url")).getPort());
        assertEquals(HomeActivity.class, host.tap("网络连接失败，点击重试").activity().getClass());
    }

    @Test
    public void menuShareRateAboutAndUpdate() throws Exception {
        restart(null);
        host.launchApp().tap("知道了").tap("菜单").tap("分享").tap("微信好友");
        assertTrue(host.texts().contains("[提示] 未安装微信"));
        host.tap("分享").tap("更多");
        // 更多 opens the system chooser, which wraps an ACTION_SEND carrying the share text.
        assertEquals(Intent.ACTION_CHOOSER, lastStarted().getAction());
        Intent send = lastStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("最全免费摩托车驾考题库https://app.example/", send.getStringExtra(Intent.EXTRA_TEXT));

        host.tap("给个好评");
        // Robolectric normally records an intent even when nothing can handle it;
        // checkActivities(true) makes such a start throw, and the app answers that with a toast.
        assertEquals("market://details?id=org.yy.moto", lastStarted().getDataString());
        shadowOf(app).checkActivities(true);
        assertTrue(host.tap("给个好评").texts().contains("[提示] 未找到应用市场"));
        shadowOf(app).checkActivities(false);

        assertTrue(host.tap("关于").texts().contains("摩托车驾考 2.0.0"));
        assertTrue(host.tap("联系我们").texts().get(0).startsWith("题目有误时"));
        host.tap("知道了").back();

        // The server's starting version is not newer, so the first check shows a toast. After
        // setVersion(201), the download runs on its own OkHttp client, which Host's request count
        // does not see, so the loop settles up to 20 more times while waiting for the dialog.
        assertTrue(host.tap("检查更新").texts().contains("[提示] 已是最新版本"));
        server.setVersion(201);
        host.tap("检查更新");
        for (int i = 0; i < 20 && !host.texts().contains("发现新版本"); i++) {
            host.settle();
        }
        assertTrue(host.texts().contains("发现新版本"));
        // The served apk is 1024 bytes, so this length shows the transfer finished and the file
        // was renamed into place.
        assertEquals(1024, new File(UpdateManager.getInstance().getApkPath()).length());
    }

    @Test
    public void homeButtonsNeedAnActiveUser() throws Exception {
        // HomeActivity is started with no user, so a practice button brings up the login prompt;
        // later an expired user is sent to BuyActivity and an active user reaches each target.
        host.start(new Intent(app, HomeActivity.class)).tap("知道了").tap("顺序练习");
        assertTrue(host.texts().contains("微信登录"));
        host.tap("取消");

        MAppliction.user = new User();
        MAppliction.user.expire = true;
        host.tap("随机练习");
        assertEquals(BuyActivity.class, host.activity().getClass());
        host.activity().finish();

        MAppliction.user.expire = false;
        String[] modes = {"顺序练习", "随机练习", "模拟考试", "错题练习", "我的收藏"};
        // Each mode's index in modes is the "type" extra that DetailActivity receives, from 0 for
        // 顺序练习 to 4 for 我的收藏.
        for (int type = 0; type < modes.length; type++) {
            host.settle().tap(modes[type]);
            assertEquals(type, ((DetailActivity) host.activity()).getIntent().getIntExtra("type", -1));
            host.activity().finish();
        }
        // Pairs of button text and page name; each guide must open WebActivity on
        // /html/<name>.html.
        String[] guides = {"摩考相关说明", "description", "绕桩驾驶", "raozhuang", "单边桥驾驶", "danbianqiao", "上坡起步驾驶", "spqb"};
        for (int i = 0; i < guides.length; i += 2) {
            // Settling first lets the activity finished in the previous round be destroyed, so the
            // home screen is on top again before the tap.
            host.settle().tap(guides[i]);
            assertTrue(((WebActivity) host.activity()).getIntent().getStringExtra("url").endsWith("/html/" + guides[i + 1] + ".html"));
            host.activity().finish();
        }
    }

    @Test
    public void drawerJobs() throws Exception {
        // One exam and one error for each of levels 1 and 2, with subject 1 selected; clearing
        // records must remove only level 1, which leaves counts of 0 and 1.
        ExtraHelper.put("subject_id", 1);
        ExtraHelper.put("subject_title", "科目一");
        DaoSession session = DbManager.getInstance().getDaoSession();
        for (int level = 1; level <= 2; level++) {
            session.getExamDao().insert(new Exam(null, 0L, 600, 90, level));
            session.getErrorDao().insert(new Error(null, 0L, level, "1", 1L));
        }
        host.start(new Intent(app, HomeActivity.class)).tap("知道了").tap("菜单").tap("清除记录").tap("清除");
        for (int level = 1; level <= 2; level++) {
            assertEquals(level - 1, session.getExamDao().queryBuilder().where(ExamDao.Properties.Level.eq(level)).count());
            assertEquals(level - 1, session.getErrorDao().queryBuilder().where(ErrorDao.Properties.Level.eq(level)).count());
        }

        host.tap("答对自动下一题");
        assertTrue(ExtraHelper.getBoolean("auto_next"));

        // Posting Slot events directly acts as UpdateManager: 2 shows the downloading notice, two
        // Slot 0 posts must open only one more dialog, and 1 shows the ready notice.
        EventBus.getDefault().post(new Slot(2));
        assertTrue(host.texts().contains("新版本下载中…"));
        int dialogs = ShadowDialog.getShownDialogs().size();
        for (int i = 0; i < 2; i++) {
            Slot slot = new Slot(0);
            slot.setPath(new StringHolder("/data/moto.apk"));
            EventBus.getDefault().post(slot);
        }
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        host.tap("取消");
        EventBus.getDefault().post(new Slot(1));
        assertTrue(host.texts().contains("新版本已就绪，点击安装"));

        host.tap("切换科目").tap("科目四").tap("确定");
        assertEquals("科目四", host.texts().get(0));

        // The first back closes the drawer, so its items are no longer read; a second back brings
        // up a window with 退出, and tapping it leaves no activity.
        host.tap("菜单").back();
        assertFalse(host.texts().contains("清除记录"));
        assertFalse(host.texts().contains("退出"));
        host.back().tap("退出");
        assertNull(host.activity());
    }

    @Test
    public void textSizePersistsAndPracticeFollows() throws Exception {
        host.start(new Intent(app, SizeSettingActivity.class));
        float normal = ((SizeSettingActivity) host.activity()).binding.primaryTitle.getTextSize();
        float large = ((SizeSettingActivity) host.tap("大").activity()).binding.primaryTitle.getTextSize();
        assertTrue(large > normal);
        restart(null);
        host.start(new Intent(app, DetailActivity.class).putExtra("type", 0).putExtra("extra", -1));
        assertEquals(large, ((DetailActivity) host.activity()).binding.titleText.getTextSize(), 0.01);
    }
}
