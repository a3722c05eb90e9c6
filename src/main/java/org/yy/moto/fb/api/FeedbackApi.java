/*
 * Declares a Retrofit endpoint that POSTs a Feedback as the request body to "api/fb" and returns
 * the reply as an RxJava Observable of BaseResponse.
 */
package org.yy.moto.fb.api;

import org.yy.moto.base.api.BaseResponse;
import org.yy.moto.fb.api.bean.Feedback;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface FeedbackApi {
    @POST("api/fb")
    Observable<BaseResponse> feedback(@Body Feedback feedback);
}
