package org.yy.moto.update.api;

import org.yy.moto.base.api.BaseResponse;
import org.yy.moto.update.api.bean.Version;

import unnamed.Call;
import unnamed.GET;
import unnamed.Query;

/**
 * Checks for an update, sending the installed version code as the version query parameter.
 */
public interface UpdateApi {
    @GET("api/version")
    public Call<BaseResponse<Version>> checkVersion(@Query("version") int versionCode);
}
