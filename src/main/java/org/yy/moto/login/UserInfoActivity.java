/*
 * Shows the user held in MAppliction.user and lets them rename, log out or delete the account.
 * Rename and delete go out as Retrofit requests, each stored in call so onDestroy can cancel the
 * latest, and each callback ends the loading state first. A successful rename replaces
 * MAppliction.user with the server's copy and redraws; logout and a successful delete both end in
 * leaveAccount.
 */
package org.yy.moto.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.yy.moto.R;
import org.yy.moto.base.BaseActivity;
import org.yy.moto.base.MAppliction;
import org.yy.moto.base.api.ApiRetrofit;
import org.yy.moto.base.api.BaseResponse;
import org.yy.moto.login.api.UserApi;
import org.yy.moto.login.api.bean.ModifyBody;
import org.yy.moto.login.api.bean.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ExtraHelper;
import unnamed.ImageUtil;
import unnamed.LoginEvent;
import unnamed.ToastUtil;

/**
 * The logged-in user: avatar, nickname and membership; changes the nickname, logs out or deletes
 * the account. Leaving the account clears the token and posts LoginEvent 1.
 */
public class UserInfoActivity extends BaseActivity {
    public TextView nicknameText;
    public TextView levelText;
    public EditText nicknameEdit;
    /**
     * Only the latest request is kept; starting another replaces the reference, so onDestroy
     * cancels just that one.
     */
    public Call<?> call;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info);
        nicknameText = findViewById(R.id.nicknameText);
        levelText = findViewById(R.id.levelText);
        nicknameEdit = findViewById(R.id.nicknameEdit);
        // MAppliction.user must be non-null when this screen opens, since this line and showUser
        // read its fields directly.
        ImageUtil.load((ImageView) findViewById(R.id.avatarImage), MAppliction.user.avatar);
        showUser(MAppliction.user);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.nicknameBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the check, so a name of only spaces counts as empty and sends
                // nothing.
                modifyNickname(nicknameEdit.getText().toString().trim());
            }
        });
        findViewById(R.id.logoutBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveAccount();
            }
        });
        findViewById(R.id.deleteBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion needs a confirmation: only the positive button calls deleteAccount, and
                // the null listener on the negative button just dismisses the dialog.
                new AlertDialog.Builder(UserInfoActivity.this)
                        .setTitle(R.string.delete_account)
                        .setMessage(R.string.delete_message)
                        .setPositiveButton(R.string.delete_account, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteAccount();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });
    }

    public final void showUser(User user) {
        nicknameText.setText(user.nickname);
        // Checked in order, so expire wins even when forever is also set; the date is shown only
        // when neither flag is set.
        if (user.expire) {
            levelText.setText(R.string.level_expire_text);
        } else if (user.forever) {
            levelText.setText(R.string.level_forever_text);
        } else {
            String date = user.expire_time;
            try {
                SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSS'Z'");
                // date is reassigned only if both parse and format succeed, giving year/month/day.
                date = new SimpleDateFormat("yyyy/MM/dd").format(from.parse(user.expire_time));
            } catch (Exception e) {
                // the raw expire_time is shown
            }
            levelText.setText(String.format(getString(R.string.level_expire_date_text), date));
        }
    }

    public final void modifyNickname(String nickname) {
        // Returns before showLoading, so empty input starts neither a request nor the loading
        // state.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.show(R.string.nickname_empty);
            return;
        }
        ModifyBody body = new ModifyBody();
        // The request names the user by the id in MAppliction.user and carries the new nickname.
        body.userId = MAppliction.user.userId;
        body.nickName = nickname;
        showLoading();
        Call<BaseResponse<User>> modify = ApiRetrofit.getInstance().getApi(UserApi.class).modify(body);
        call = modify;
        modify.enqueue(new Callback<BaseResponse<User>>() {
            @Override
            public void onResponse(Call<BaseResponse<User>> call, Response<BaseResponse<User>> response) {
                dismissLoading();
                BaseResponse<User> result = response.body();
                // Success needs an OK result and a returned user; an OK response without data
                // counts as an error and leaves the current user unchanged.
                if (BaseResponse.resultOk(result) && result.data != null) {
                    // Other screens that read MAppliction.user now see the new nickname.
                    MAppliction.user = result.data;
                    showUser(result.data);
                    nicknameEdit.setText("");
                    ToastUtil.show(R.string.modify_success);
                } else {
                    ToastUtil.show(R.string.modify_error);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<User>> call, Throwable t) {
                dismissLoading();
                // A call cancelled in onDestroy also ends here, so the network-error toast appears
                // only for failures of a request that was not cancelled.
                if (!call.isCanceled()) {
                    ToastUtil.show(R.string.net_error);
                }
            }
        });
    }

    public final void deleteAccount() {
        showLoading();
        Call<BaseResponse> delete = ApiRetrofit.getInstance().getApi(UserApi.class).delete();
        call = delete;
        delete.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                dismissLoading();
                // Only an OK result logs the user out locally; anything else keeps the account and
                // shows the delete error.
                if (BaseResponse.resultOk(response.body())) {
                    leaveAccount();
                } else {
                    ToastUtil.show(R.string.delete_error);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                dismissLoading();
                if (!call.isCanceled()) {
                    ToastUtil.show(R.string.net_error);
                }
            }
        });
    }

    public final void leaveAccount() {
        // The stored token, the in-memory token and the user are all cleared before the event is
        // posted, so listeners already see the logged-out state.
        ExtraHelper.put("user_token", null);
        MAppliction.userToken = null;
        MAppliction.user = null;
        EventBus.getDefault().post(new LoginEvent(1, null));
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancels the latest request so its result is not applied after the screen is gone;
        // dismissLoading runs too, in case a request was still in flight.
        if (call != null) {
            call.cancel();
        }
        dismissLoading();
        super.onDestroy();
    }
}
