/*
 * Gates entry to the app. On first run it shows a privacy dialog that cannot be cancelled.
 * Otherwise it passes the application's login state to onInitStatus, which is also fed by
 * InitEvents from EventBus. Status 0 routes once to the subject chooser or the home screen, 1
 * shows a retry button, and 2 shows loading. Retry asks the application to route by login state
 * again, and the result arrives as a new event.
 */
package org.yy.moto;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import org.yy.moto.base.BaseActivity;
import org.yy.moto.base.MAppliction;
import org.yy.moto.subject.SubjectChooseActivity;
import org.yy.moto.web.WebActivity;

import unnamed.CustomDialog;
import unnamed.ExtraHelper;
import unnamed.InitEvent;
import unnamed.Tracker;
import unnamed.WelcomeBinding;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WelcomeActivity extends BaseActivity {
  public WelcomeBinding binding;
  public CustomDialog privacyDialog;
  public MAppliction app;
  /**
   * Lets enterAppOnce route only once, even if status 0 comes both directly and as an event.
   */
  public boolean entered = false;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = WelcomeBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.retryBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // app is assigned later in onCreate, but clicks can only arrive after onCreate returns.
        app.routeByLoginState();
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.retryBtn.setVisibility(View.GONE);
      }
    });

    app = (MAppliction) getApplication();
    // Registered before the privacy check, so events posted from then on reach handleInit.
    EventBus.getDefault().register(this);
    checkPrivacyAgreement();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe public void handleInit(InitEvent event) {
    onInitStatus(event.status);
  }

  public final void onInitStatus(int status) {
    switch (status) {
      case 1:
        binding.loadingView.setVisibility(View.GONE);
        binding.retryBtn.setVisibility(View.VISIBLE);
        break;
      case 0:
        enterAppOnce();
        break;
      case 2:
        binding.loadingView.setVisibility(View.VISIBLE);
        break;
    }

  }

  public final void enterAppOnce() {
    if (entered) return;
    entered = true;
    enterApp();
  }

  public final void checkPrivacyAgreement() {
    if (ExtraHelper.getBoolean("agree_privacy")) {
      onInitStatus(app.getLoginState());
    } else {
      CustomDialog.Builder builder = new CustomDialog.Builder(this);
      builder.setContentView(R.layout.privacy);
      builder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      builder.setWidth(320);
      builder.addClickListener(R.id.cancel_btn, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          privacyDialog.dismiss();
          WelcomeActivity.this.finish();
        }
      });

      builder.addClickListener(R.id.ok_btn, new View.OnClickListener() {
        @Override public void onClick(View v) {
          ExtraHelper.putBoolean("agree_privacy", true);
          privacyDialog.dismiss();
          // Tracking and the auth API are set up only after consent. enterApp is then called
          // directly, so it skips both the login-state check and the entered flag.
          Tracker.init(getApplicationContext());
          app.registerWxApi();
          enterApp();
        }
      });

      builder.addClickListener(R.id.privacy_link, new View.OnClickListener() {
        @Override public void onClick(View view) {
          WebActivity.start(WelcomeActivity.this, "https://app.example/public/privacy.html");
        }
      });

      builder.addClickListener(R.id.disclaimer_link, new View.OnClickListener() {
        @Override public void onClick(View view) {
          WebActivity.start(WelcomeActivity.this, "https://app.example/public/disclaimer.html");
        }
      });

      privacyDialog = builder.build();
      // The dialog closes only through its own buttons.
      privacyDialog.setCancelable(false);
      privacyDialog.setCanceledOnTouchOutside(false);
      privacyDialog.show();
    }
  }

  public final void enterApp() {
    int subjectId = ExtraHelper.getInt("subject_id");
    String title = ExtraHelper.getString("subject_title");
    // A subject id of 0 or an empty title means no subject is chosen yet, so the chooser opens
    // first.
    if (subjectId == 0 || TextUtils.isEmpty(title)) {
      startActivity(new Intent(this, SubjectChooseActivity.class));
    } else {
      startActivity(new Intent(this, HomeActivity.class));
    }

    // Finishing means back from the next screen does not return here.
    finish();
  }
}
