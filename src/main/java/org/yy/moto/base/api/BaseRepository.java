/*
 * Collects RxJava subscriptions that do their work on the io scheduler and deliver results on the
 * Android main thread, so one onUnsubscribe call cancels them all.
 */
package org.yy.moto.base.api;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;

public class BaseRepository {
    public CompositeSubscription mCompositeSubscription;

    public void addSubscription(Observable observable, Subscriber subscriber) {

        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber));
    }

    /**
     * The composite is dropped after unsubscribing because an unsubscribed composite would cancel
     * anything added later; addSubscription then makes a new one.
     */
    public void onUnsubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }
}
