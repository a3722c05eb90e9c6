/*
 * Declares Retrofit POST endpoints for WeChat-code login, profile change, auth check and account
 * deletion; each returns an unexecuted Call whose reply is wrapped in BaseResponse.
 */
package org.yy.moto.login.api;

import org.yy.moto.base.api.BaseResponse;
import org.yy.moto.login.api.bean.ModifyBody;
import org.yy.moto.login.api.bean.User;
import org.yy.moto.login.api.bean.WxLoginBody;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.POST;

public interface UserApi {
    @POST("user/wxlogin")
    public Call<BaseResponse<User>> wxlogin(@Body WxLoginBody body);

    @POST("user/modify")
    public Call<BaseResponse<User>> modify(@Body ModifyBody body);

    @POST("user/auth")
    public Call<BaseResponse<User>> auth();

    @POST("user/delete")
    public Call<BaseResponse> delete();
}
