/*
 * Runs one token check. start queues UserApi.auth through Retrofit and keeps the Call so that stop
 * can cancel it. Each callback turns the outcome into a single AuthEvent post, and a cancelled
 * call posts nothing, so a screen that stopped the worker gets no late answer.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.yy.moto.base.api.ApiRetrofit;
import org.yy.moto.base.api.BaseResponse;
import org.yy.moto.login.api.UserApi;
import org.yy.moto.login.api.bean.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the stored token with the server and posts the answer as an AuthEvent: 0 with the user,
 * 1 when the server refuses the token, 2 when the server can't be reached.
 */
public class Worker {
    /**
     * Each start replaces this, so stop cancels only the latest call.
     */
    public Call<BaseResponse<User>> call;

    public void start() {
        call = ApiRetrofit.getInstance().getApi(UserApi.class).auth();
        call.enqueue(new Callback<BaseResponse<User>>() {
            @Override
            public void onResponse(Call<BaseResponse<User>> call, Response<BaseResponse<User>> response) {
                BaseResponse<User> body = response.body();
                if (body != null && BaseResponse.resultOk(body)) {
                    EventBus.getDefault().post(new AuthEvent(0, body.data));
                } else {
                    // a refusal is an answer with its own status; anything else is a failure
                    EventBus.getDefault().post(new AuthEvent(body != null ? 1 : 2, null));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<User>> call, Throwable t) {
                // Cancelling also ends in onFailure; that case is skipped so it is not reported as
                // an unreachable server.
                if (!call.isCanceled()) {
                    EventBus.getDefault().post(new AuthEvent(2, null));
                }
            }
        });
    }

    public void stop() {
        if (call != null) {
            call.cancel();
        }
    }
}
