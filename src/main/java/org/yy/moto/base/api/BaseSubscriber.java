/*
 * Subscriber that splits results into onSuccess and onError. Envelopes with a status other than
 * 200 go to onError, and so do stream errors, with code -1110 and the network error text. Values
 * that are not envelopes always go to onSuccess.
 */
package org.yy.moto.base.api;

import org.yy.moto.R;

import rx.Subscriber;
import unnamed.ToastUtil;

public abstract class BaseSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onError(-1110, ToastUtil.getString(R.string.net_error));
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse) {
            if (BaseResponse.resultOk((BaseResponse) t)) {
                onSuccess(t);
            } else {
                BaseResponse baseResponse = (BaseResponse) t;
                onError(baseResponse.status, baseResponse.message);
            }
        } else {
            onSuccess(t);
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onError(int code, String msg);
}
