/*
 * An immutable holder for WeChat Pay's result code; compare result with SUCCESS to recognise a
 * completed payment.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat Pay's answer, posted by WXPayEntryActivity: result is the answer's errCode.
 */
public class PayEvent {
    public static final int SUCCESS = BaseResp.ErrCode.ERR_OK;
    public final int result;

    public PayEvent(int result) {
        this.result = result;
    }
}
