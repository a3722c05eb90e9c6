/*
 * Sends the WeChat code to the server asynchronously and reports the outcome only through
 * EventBus, so a screen must be subscribed before it calls login. The request is kept so release
 * can cancel it, and a cancelled request posts nothing.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.yy.moto.base.MAppliction;
import org.yy.moto.base.api.ApiRetrofit;
import org.yy.moto.base.api.BaseResponse;
import org.yy.moto.login.api.UserApi;
import org.yy.moto.login.api.bean.User;
import org.yy.moto.login.api.bean.WxLoginBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Trades a WeChat auth code for the app's user: stores the token and user and posts LoginEvent 0,
 * or LoginEvent 2 when the server refuses or can't be reached.
 */
public class LoginHelper {
    /**
     * Holds only the latest request: a second login overwrites it, so release then cancels just
     * that one.
     */
    public Call<BaseResponse<User>> call;

    public void login(String code) {
        call = ApiRetrofit.getInstance().getApi(UserApi.class).wxlogin(new WxLoginBody(code));
        call.enqueue(new Callback<BaseResponse<User>>() {
            @Override
            public void onResponse(Call<BaseResponse<User>> call, Response<BaseResponse<User>> response) {
                BaseResponse<User> body = response.body();
                // Success needs both an ok result and a user in the body; anything else, including
                // a reply without data, posts code 2.
                if (BaseResponse.resultOk(body) && body.data != null) {
                    // The token is saved under "user_token" and, with the user, cached in
                    // MAppliction before the event goes out, so subscribers already see them set.
                    ExtraHelper.put("user_token", body.data.token);
                    MAppliction.userToken = body.data.token;
                    MAppliction.user = body.data;
                    EventBus.getDefault().post(new LoginEvent(0, body.data));
                } else {
                    EventBus.getDefault().post(new LoginEvent(2, null));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<User>> call, Throwable t) {
                // Cancelling through release also lands here; this check keeps a cancelled login
                // silent instead of reporting a failure.
                if (!call.isCanceled()) {
                    EventBus.getDefault().post(new LoginEvent(2, null));
                }
            }
        });
    }

    public void release() {
        if (call != null) {
            call.cancel();
        }
    }
}
