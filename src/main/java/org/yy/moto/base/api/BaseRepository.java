package org.yy.moto.base.api;

import unnamed.AndroidSchedulers;
import unnamed.CompositeSubscription;
import unnamed.Observable;
import unnamed.Schedulers;
import unnamed.Subscriber;

/**
 * Collects a repository's subscriptions so they can all be cancelled at once.
 */
public class BaseRepository {
    public CompositeSubscription mCompositeSubscription;

    public void addSubscription(Observable observable, Subscriber subscriber) {

        if (mCompositeSubscription == null) {
            // Created lazily and created again after onUnsubscribe has dropped it.
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.a(observable.b(Schedulers.c())
                .a(AndroidSchedulers.mainThread()).a(subscriber));
    }

    public void onUnsubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.a()) {
            mCompositeSubscription.unsubscribe();
            // Dropped so the next addSubscription starts a new container.
            mCompositeSubscription = null;
        }
    }
}
