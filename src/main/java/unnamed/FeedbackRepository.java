/*
 * Posts one Feedback through FeedbackApi and reacts only on the client: a toast on success, a
 * warning log line on failure.
 */
package unnamed;

import org.yy.moto.R;
import org.yy.moto.base.api.ApiRetrofit;
import org.yy.moto.base.api.BaseRepository;
import org.yy.moto.base.api.BaseResponse;
import org.yy.moto.base.api.BaseSubscriber;
import org.yy.moto.fb.api.FeedbackApi;
import org.yy.moto.fb.api.bean.Feedback;

/**
 * Sends feedback to the server (api/fb); a thank-you toast when it arrives.
 */
public class FeedbackRepository extends BaseRepository {

    /**
     * The response body is never read, so the raw BaseResponse type suffices.
     */
    public void send(Feedback feedback) {
        addSubscription(ApiRetrofit.getInstance().getApi(FeedbackApi.class).feedback(feedback),
                new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.show(R.string.fb_success);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The user sees nothing on failure; code and message go only to AppLog.
                        AppLog.warn("feedback failed " + code + " " + msg);
                    }
                });
    }
}
