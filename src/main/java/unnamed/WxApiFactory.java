/*
 * Holds one static IWXAPI built from the application context and registered under APP_ID; getApi
 * returns null until register has run, so callers depend on register being called first.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat API, registered once the privacy terms are agreed.
 */
public class WxApiFactory {
    public static final String APP_ID = "wx0000000000000000";
    public static IWXAPI api;

    public static void register(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static IWXAPI getApi() {
        return api;
    }
}
