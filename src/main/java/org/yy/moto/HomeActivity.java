/*
 * Runs the home screen of a motorcycle-exam practice app. onCreate inflates the binding, wires
 * each button either to a direct screen launch or to a guarded helper, and posts two delayed tasks
 * on a Handler. Gated features go through openExamDetail or the special button: a signed-out user
 * gets wxLogin, an expired user gets BuyActivity. Later state comes in through EventBus
 * subscribers: update progress sets apkReady and the version label, login and purchase events
 * redraw the user panel through updateUserInfo, and a successful auth event passes its code to
 * LoginHelper. onDestroy undoes the Handler posts, the LoginHelper and the EventBus registration
 * made in onCreate.
 */
package org.yy.moto;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;
import org.yy.moto.base.BaseActivity;
import org.yy.moto.base.MAppliction;
import org.yy.moto.buy.BuyActivity;
import org.yy.moto.buy.api.bean.BuyResult;
import org.yy.moto.exam.bean.Exam;
import org.yy.moto.exam.detail.DetailActivity;
import org.yy.moto.exam.report.ReportActivity;
import org.yy.moto.exam.special.SpecialActivity;
import org.yy.moto.greendao.ErrorDao;
import org.yy.moto.greendao.ExamDao;
import org.yy.moto.login.UserInfoActivity;
import org.yy.moto.login.api.bean.User;
import org.yy.moto.search.SearchActivity;
import org.yy.moto.settings.AboutActivity;
import org.yy.moto.size.SizeSettingActivity;
import org.yy.moto.subject.SubjectChooseActivity;
import org.yy.moto.subject.bean.Subject;
import org.yy.moto.web.WebActivity;

import unnamed.ApkInstaller;
import unnamed.AppLog;
import unnamed.AuthEvent;
import unnamed.ClearDialog;
import unnamed.DaoSession;
import unnamed.DbManager;
import unnamed.ExitDialog;
import unnamed.ExtraHelper;
import unnamed.HomeBinding;
import unnamed.ImageUtil;
import unnamed.LoginDialog;
import unnamed.LoginEvent;
import unnamed.LoginHelper;
import unnamed.ShareCallback;
import unnamed.SharePopup;
import unnamed.Slot;
import unnamed.TipDialog;
import unnamed.ToastUtil;
import unnamed.Tracker;
import unnamed.UpdateManager;
import unnamed.WxApiFactory;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseActivity {
  public HomeBinding binding;
  public LoginHelper loginHelper;
  public SharePopup sharePopup;
  /**
   * True once UpdateManager reports a downloaded package, either at creation or through Slot index
   * 1. While it is set, the update button installs the package instead of checking for updates.
   */
  public boolean apkReady;
  /**
   * Built lazily on the first back press and reused after that.
   */
  public ExitDialog exitDialog;
  /**
   * Built lazily on the first clear click and reused. Its confirm listener reads subject_id at
   * click time, so it always clears the subject that is current at that moment.
   */
  public ClearDialog clearDialog;
  /**
   * Created in onCreate and set to null in onDestroy after both posted runnables are removed.
   */
  public Handler handler;

  /**
   * Posted one second after creation.
   */
  public Runnable showTipRunnable = new Runnable() {
    @Override
    public void run() {
      new TipDialog(HomeActivity.this).show();
    }
  };

  /**
   * Posted two seconds after creation. It passes false, while the update button passes true.
   */
  public Runnable checkUpdateRunnable = new Runnable() {
    @Override
    public void run() {
      UpdateManager.getInstance().checkUpdate(false);
    }
  };

  // the update tip is shown at most once per calendar day
  public final boolean isUpdateTipDue() {
    // The day string is written by saveUpdateTipDate with the same pattern, so equal strings mean
    // the tip was already shown today. A value stored on any earlier day differs, so the method
    // returns true.
    String lastDate = ExtraHelper.getString("update_tip_date");
    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
    String currentDate = format.format(new Date(System.currentTimeMillis()));
    return !lastDate.equals(currentDate);
  }

  public final void saveUpdateTipDate() {
    // This pattern must match the one in isUpdateTipDue, or the two strings would never compare
    // equal.
    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
    String currentDate = format.format(new Date(System.currentTimeMillis()));
    ExtraHelper.putString("update_tip_date", currentDate);
  }

  /**
   * Reached from Slot index 0. The empty-path check returns before the day check, so a bad path
   * does not use up the day's tip.
   */
  public final void showUpdateDialog(final String path) {
    if (TextUtils.isEmpty(path)) {
      AppLog.error("try to install apk on empty path");
      return;
    }

    if (!isUpdateTipDue()) {
      AppLog.info("do not show update tip before one day duration");
      return;
    }

    // The day is recorded before the dialog appears, so cancelling it still counts as the day's
    // tip.
    saveUpdateTipDate();

    new AlertDialog.Builder(this)
        .setTitle(R.string.update_title)
        .setMessage(R.string.update_message)
        .setPositiveButton(R.string.update_btn_text, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Installs the file at the path captured when the dialog was built, not a path read
            // again from UpdateManager.
            ApkInstaller.install(HomeActivity.this, new File(path));
            dialog.dismiss();
          }
        })
        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        })
        .show();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before setContentView and before any listener below reads its views.
    binding = HomeBinding.inflate(getLayoutInflater());
    loginHelper = new LoginHelper();
    setContentView(binding.getRoot());

    binding.userLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // MAppliction.user is read at click time, so a login completed after creation is seen
        // here.
        if (MAppliction.user == null) {
          wxLogin();
          Tracker.getInstance().logEvent("登录");
        } else {
          Intent intent = new Intent(HomeActivity.this, UserInfoActivity.class);
          startActivity(intent);
          Tracker.getInstance().logEvent("用户信息");
        }
      }
    });

    handler = new Handler();
    // The tip shows at about one second and the update check runs at about two. Both are removed
    // in onDestroy so they cannot run on a destroyed activity.
    handler.postDelayed(checkUpdateRunnable, 2000L);
    handler.postDelayed(showTipRunnable, 1000L);

    // Registered in onCreate and unregistered in onDestroy, so the subscribers below only run
    // while this screen exists.
    EventBus.getDefault().register(this);

    // Shows the stored subject title. Later changes arrive through subjectSwitch.
    binding.subjectTitleText.setText(ExtraHelper.getString("subject_title"));

    binding.subjectBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(HomeActivity.this, SubjectChooseActivity.class);
        startActivity(intent);
      }
    });

    binding.searchBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(HomeActivity.this, SearchActivity.class);
        startActivity(intent);
      }
    });

    binding.descriptionBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        openWebPage("摩考相关说明", "file:////android_asset/html/description.html");
      }
    });

    binding.pileBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        openWebPage("绕桩驾驶", "file:////android_asset/html/raozhuang.html");
      }
    });

    binding.bridgeBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        openWebPage("单边桥驾驶", "file:////android_asset/html/danbianqiao.html");
      }
    });

    binding.slopeBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        openWebPage("上坡起步驾驶", "file:////android_asset/html/spqb.html");
      }
    });

    binding.specialBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Same gate as openExamDetail: no user opens the login dialog, an expired user goes to
        // BuyActivity, and only an active user reaches SpecialActivity.
        User user = MAppliction.user;
        if (user == null) {
          wxLogin();
          ToastUtil.show(R.string.need_login);
        } else {
          if (user.expire) {
            startActivity(new Intent(HomeActivity.this, BuyActivity.class));
            ToastUtil.show(R.string.need_buy);
          } else {
            startActivity(new Intent(HomeActivity.this, SpecialActivity.class));
          }
        }
      }
    });

    binding.reportBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(HomeActivity.this, ReportActivity.class);
        startActivity(intent);
      }
    });

    binding.judgeBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Each question-type button passes a fixed type code through the login and expiry gate in
        // openExamDetail.
        openExamDetail(1);
      }
    });

    binding.singleBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        openExamDetail(3);
      }
    });

    binding.sumBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        openExamDetail(4);
      }
    });

    binding.multBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        openExamDetail(0);
      }
    });

    binding.fillBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        openExamDetail(2);
      }
    });

    // drawer
    binding.menuBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The drawer is attached at the END edge, and onBackPressed closes it from the same edge.
        binding.drawerLayout.openDrawer(Gravity.END);
      }
    });

    binding.menuSubjectBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(HomeActivity.this, SubjectChooseActivity.class);
        startActivity(intent);
        Tracker.getInstance().logEvent(getString(R.string.subject_choose));
      }
    });

    binding.rateBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        try {
          // The market URI is built from this app's own package name. If no activity can handle
          // it, the exception is caught and a toast is shown.
          Uri uri = Uri.parse("market://details?id=" + getPackageName());
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
        } catch (Exception e) {
          ToastUtil.show(R.string.market_error);
          e.printStackTrace();
        }

        // This line sits after the try block, so the flag is written even when the market launch
        // failed.
        ExtraHelper.putString("to_market", "complete");
        Tracker.getInstance().logEvent(getString(R.string.rate));
      }
    });

    binding.shareBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        showSharePopup();
        Tracker.getInstance().logEvent(getString(R.string.share));
      }
    });

    binding.sizeSettingBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(HomeActivity.this, SizeSettingActivity.class);
        startActivity(intent);
        Tracker.getInstance().logEvent(getString(R.string.size_setting));
      }
    });

    binding.buyBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (MAppliction.user == null) {
          // A signed-out user gets the login dialog instead of the purchase screen. The event is
          // logged in both cases.
          wxLogin();
        } else {
          startActivity(new Intent(HomeActivity.this, BuyActivity.class));
        }
        Tracker.getInstance().logEvent(getString(R.string.buy));
      }
    });

    binding.clearBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (clearDialog == null) {
          clearDialog = new ClearDialog(HomeActivity.this, new View.OnClickListener() {
            @Override public void onClick(View v) {
              clearDialog.dismiss();
              DaoSession session = DbManager.getInstance().getDaoSession();

              QueryBuilder<Exam> examQuery = session.getExamDao().queryBuilder();
              // Only Exam rows whose Level equals the current subject_id are deleted, so other
              // subjects' progress is kept.
              examQuery.where(ExamDao.Properties.Level.eq(ExtraHelper.getInt("subject_id")));
              // greenDAO deletes the rows in the database without detaching cached entities from
              // its identity scope.
              examQuery.buildDelete().executeDeleteWithoutDetachingEntities();

              QueryBuilder<org.yy.moto.exam.bean.Error> errorQuery = session.getErrorDao().queryBuilder();
              errorQuery.where(ErrorDao.Properties.Level.eq(ExtraHelper.getInt("subject_id")));
              // Error rows for the same subject are removed the same way.
              errorQuery.buildDelete().executeDeleteWithoutDetachingEntities();

              ToastUtil.show(R.string.subject_clear_success);
            }
          });
        }

        // Stops a second show while the dialog is already on screen.
        if (clearDialog.isShowing()) return;

        clearDialog.show();
        Tracker.getInstance().logEvent(getString(R.string.subject_clear));
      }
    });

    binding.aboutBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(HomeActivity.this, AboutActivity.class);
        startActivity(intent);
        Tracker.getInstance().logEvent(getString(R.string.about));
      }
    });

    binding.updateBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (apkReady) {
          String path = UpdateManager.getInstance().getApkPath();
          // If the flag is set but UpdateManager has no path, the click does nothing apart from
          // the tracking call.
          if (!TextUtils.isEmpty(path)) {
            ApkInstaller.install(HomeActivity.this, new File(path));
          }
        } else {
          UpdateManager.getInstance().checkUpdate(true);
        }
        Tracker.getInstance().logEvent(getString(R.string.check_update));
      }
    });

    apkReady = false;
    binding.versionText.setText(String.format(getString(R.string.v_text), "2.0.0"));
    // The label mirrors UpdateManager's state at creation. Later changes arrive through
    // updateEventHandle.
    if (UpdateManager.getInstance().isApkReady()) {
      apkReady = true;
      binding.versionText.setText(R.string.v_apk_ready);
      binding.versionText.setTextColor(getResources().getColor(R.color.hightlight_blue));
    } else if (UpdateManager.getInstance().isDownloading()) {
      binding.versionText.setText(R.string.v_downloading);
      binding.versionText.setTextColor(getResources().getColor(R.color.ss_text_light));
    } else {
      binding.versionText.setText(R.string.v_new_apk);
      binding.versionText.setTextColor(getResources().getColor(R.color.ss_text_light));
    }

    binding.autoNextSwitch.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The switch state read in the click handler is stored under auto_next.
        boolean next = binding.autoNextSwitch.isOpened();
        ExtraHelper.putBoolean("auto_next", next);
        Tracker.getInstance().logEvent(getString(R.string.auto_next));
      }
    });
    // Restores the stored choice, so the switch shows the last saved state.
    binding.autoNextSwitch.setOpened(ExtraHelper.getBoolean("auto_next"));

    // swallows clicks on the panel
    binding.menuPanel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
      }
    });

    // Paints the user panel from whoever is signed in at creation, or the signed-out placeholder
    // if no one is.
    updateUserInfo(MAppliction.user);
  }

  public final void wxLogin() {
    // The dialog's callback sends an auth request with the snsapi_userinfo scope and a timestamp
    // state, then shows loading. Loading is dismissed by handleLogin, or by handleWXLoginEvent on
    // failure. If the client app is not installed, only a toast is shown.
    new LoginDialog(this, new ShareCallback() {
      @Override
      public void onResult(Object obj) {
        IWXAPI api = WxApiFactory.getApi();
        if (api.isWXAppInstalled()) {
          SendAuth.Req req = new SendAuth.Req();
          req.scope = "snsapi_userinfo";
          req.state = "" + System.currentTimeMillis();
          api.sendReq(req);

          HomeActivity.this.showLoading();
        } else {
          ToastUtil.show(R.string.wx_uninstall);
        }
      }
    }).show();
  }

  public final void showSharePopup() {
    // Built once with a fixed title, description and link, then reused and shown at the bottom of
    // the window.
    if (sharePopup == null) {
      sharePopup = new SharePopup(this,
        "摩托车驾照考试App",
        "最全免费摩托车驾考题库",
        "https://app.example/");
    }

    sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
  }

  public final void openWebPage(String title, String page) {
    // Opens the page in WebActivity and logs the title with the page as a page view.
    WebActivity.start(this, page);
    Tracker.getInstance().logPage(title, page);
  }

  public final void openExamDetail(int type) {
    // No user opens the login dialog with a toast, and an expired user goes to BuyActivity. Only
    // an active user reaches DetailActivity, with the given type and -1 as the second value.
    User user = MAppliction.user;
    if (user == null) {
      wxLogin();
      ToastUtil.show(R.string.need_login);
    } else {
      if (user.expire) {
        startActivity(new Intent(HomeActivity.this, BuyActivity.class));
        ToastUtil.show(R.string.need_buy);
      } else {
        DetailActivity.startWithType(this, type, -1);
      }
    }
  }

  // Back on home: the user screen may have changed the nickname. Login, logout and purchase
  // redraw the whole panel through their events.
  @Override public void onRestart() {
    super.onRestart();
    // The null check skips users who are signed out.
    if (MAppliction.user != null) {
      binding.nicknameText.setText(MAppliction.user.nickname);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The null check stops removeCallbacks running on a handler that is already gone.
    if (handler != null) {
      handler.removeCallbacks(showTipRunnable);
      handler.removeCallbacks(checkUpdateRunnable);
      handler = null;
    }
    loginHelper.release();
    EventBus.getDefault().unregister(this);
  }

  @Override public void onBackPressed() {
    // An open drawer takes the back press first. The first back after that creates and shows the
    // exit dialog, whose confirm finishes the activity. A back that arrives while the dialog is
    // showing dismisses it and runs the default back. Later presses show it again.
    if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
      binding.drawerLayout.closeDrawer(Gravity.END);
    } else {
      if (exitDialog == null) {
        exitDialog = new ExitDialog(this, new ShareCallback() {
          @Override public void onResult(Object obj) {
            exitDialog.dismiss();
            HomeActivity.this.finish();
          }
        });
        exitDialog.show();
      } else if (exitDialog.isShowing()) {
        exitDialog.dismiss();
        super.onBackPressed();
      } else {
        exitDialog.show();
      }

    }
  }

  public final void updateUserInfo(User user) {
    // A null user resets the panel to the login prompt and default icon, with the badge
    // unselected.
    if (user == null) {
      binding.nicknameText.setText(R.string.click_login);
      binding.avatarImage.setImageResource(R.mipmap.moto_icon);
      binding.levelText.setText(R.string.level_text);
      binding.levelBadge.setSelected(false);
    } else {
      ImageUtil.load(binding.avatarImage, user.avatar);
      binding.nicknameText.setText(user.nickname);

      // The badge is selected only for an unexpired user. Permanent users get the forever text
      // instead of a date.
      if (user.expire) {
        binding.levelText.setText(R.string.level_expire_text);
        binding.levelBadge.setSelected(false);
      } else {
        if (user.forever) {
          binding.levelText.setText(R.string.level_forever_text);
        } else {
          SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
          // expire_time is parsed with this pattern and shown as year/month/day. If parsing
          // throws, the raw string is shown instead.
          SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSS'Z'");
          try {
            Date date = from.parse(user.expire_time);
            binding.levelText.setText(String.format(getString(R.string.level_expire_date_text), format.format(date)));
          } catch (Exception e) {
            e.printStackTrace();
            binding.levelText.setText(String.format(getString(R.string.level_expire_date_text), user.expire_time));
          }
        }

        binding.levelBadge.setSelected(true);
      }
    }
  }

  /**
   * Runs on the main thread. Indices 2, 3 and 4 only change the label text. Index 1 marks the
   * package ready. Index 0 clears the flag and offers the update dialog for the slot's path. Any
   * other index is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateEventHandle(Slot slot) {
    switch (slot.getIndex()) {
      case 2:
        binding.versionText.setText(R.string.v_downloading);
        binding.versionText.setTextColor(getResources().getColor(R.color.ss_text_light));
        break;
      case 3:
        binding.versionText.setText(R.string.v_download_xapk_error);
        binding.versionText.setTextColor(getResources().getColor(R.color.ss_text_light));
        break;
      case 4:
        binding.versionText.setText(R.string.v_install_xapk_error);
        binding.versionText.setTextColor(getResources().getColor(R.color.ss_text_light));
        break;
      case 1:
        apkReady = true;
        binding.versionText.setText(R.string.v_apk_ready);
        binding.versionText.setTextColor(getResources().getColor(R.color.hightlight_blue));
        break;
      case 0:
        apkReady = false;
        binding.versionText.setText(R.string.v_new_apk);
        binding.versionText.setTextColor(getResources().getColor(R.color.ss_text_light));
        showUpdateDialog(slot.getPath().getText());
        break;
    }
  }

  @Subscribe
  public void handleLogin(LoginEvent event) {
    AppLog.debug("handleLogin " + event.code);
    // Code 0 shows success, redraws the panel with the event's user and dismisses loading. Code 2
    // shows an error and dismisses loading. Code 1 resets the panel to signed-out without touching
    // loading. Any other code only logs.
    switch (event.code) {
      case 0:
        ToastUtil.show(R.string.login_success);
        updateUserInfo(event.user);
        dismissLoading();
        break;
      case 2:
        ToastUtil.show(R.string.login_error);
        dismissLoading();
        break;
      case 1:
        updateUserInfo(null);
        break;
    }
  }

  @Subscribe public void subjectSwitch(Subject subject) {
    // The title comes straight from the posted Subject, keeping it in step with
    // SubjectChooseActivity.
    binding.subjectTitleText.setText(subject.title);
  }

  @Subscribe public void handleBuyEvent(BuyResult buy) {
    // The panel is redrawn from MAppliction.user, not from the BuyResult itself.
    updateUserInfo(MAppliction.user);
  }

  @Subscribe
  public void handleWXLoginEvent(AuthEvent event) {
    // The token check's answers (codes 0-2) belong to MAppliction; only WeChat's (-1) is read here.
    if (event.code != -1) return;
    AppLog.debug("handleWXLoginEvent " + event.getAuthCode());
    // On success the auth code goes to LoginHelper, whose result comes back as a LoginEvent to
    // handleLogin. On failure the loading shown by wxLogin is dismissed.
    if (event.isSuccess()) {
      loginHelper.login(event.getAuthCode());
    } else {
      dismissLoading();
    }
  }
}
