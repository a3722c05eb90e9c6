/*
 * onCreate hands its starting intent to the shared WeChat API, which calls this handler back, then
 * closes without showing anything.
 */
package org.yy.moto.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import unnamed.AuthEvent;
import unnamed.WxApiFactory;

/**
 * The WeChat SDK's entry screen: hands WeChat's login answer on as an AuthEvent and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiFactory.getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only login answers are forwarded; success is true only for ERR_OK, and WeChat's code is
        // passed on unchanged.
        if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new AuthEvent(resp.errCode == BaseResp.ErrCode.ERR_OK, ((SendAuth.Resp) resp).code));
        }
    }
}
