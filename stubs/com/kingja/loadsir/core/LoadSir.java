/*
 * Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: keeps the app's state
 * callbacks and registers activities whose content they swap.
 */
package com.kingja.loadsir.core;

import android.app.Activity;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    public static LoadSir defaultLoadSir = new LoadSir();
    public final List<Callback> callbacks = new ArrayList<>();
    public Class<? extends Callback> defaultCallback;

    public static LoadSir getDefault() {
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target, Callback.OnReloadListener listener) {
        // Any target other than an Activity fails this cast, unlike LoadSir, which also registers
        // Views and Fragments.
        return new LoadService((Activity) target, callbacks, defaultCallback, listener);
    }

    public static class Builder {
        public final LoadSir loadSir = new LoadSir();

        public Builder addCallback(Callback callback) {
            loadSir.callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            loadSir.defaultCallback = callback;
            return this;
        }

        public void commit() {
            defaultLoadSir = loadSir;
        }
    }
}
