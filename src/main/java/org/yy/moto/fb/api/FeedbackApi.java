package org.yy.moto.fb.api;

import org.yy.moto.base.api.BaseResponse;
import org.yy.moto.fb.api.bean.Feedback;

import unnamed.ax;
import unnamed.lx;
import unnamed.ux;

public interface FeedbackApi {
    /**
     * Sends one Feedback to relative path "api/fb", answered by BaseResponse.
     */
    @lx("api/fb")
    ux<BaseResponse> feedback(@ax Feedback feedback);
}
