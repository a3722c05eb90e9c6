/*
 * Hands the starting intent to the shared WeChat API and closes at once, showing nothing.
 */
package org.yy.moto.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import unnamed.PayEvent;
import unnamed.WxApiFactory;

/**
 * WeChat Pay's entry: WeChat starts it with its answer, which is posted as a PayEvent.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // Every response is posted whatever its type, carrying only its error code.
        EventBus.getDefault().post(new PayEvent(resp.errCode));
    }
}
