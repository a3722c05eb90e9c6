/*
 * Retrofit GET on api/version, sending the current version code as a query parameter.
 */
package org.yy.moto.update.api;

import org.yy.moto.base.api.BaseResponse;
import org.yy.moto.update.api.bean.Version;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateApi {
    @GET("api/version")
    public Call<BaseResponse<Version>> checkVersion(@Query("version") int versionCode);
}
