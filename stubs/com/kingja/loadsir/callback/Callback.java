/*
 * Stand-in for LoadSir's Callback (com.kingja.loadsir), which no registry serves: a state view
 * (loading, empty, error) made from the layout that onCreateView names.
 */
package com.kingja.loadsir.callback;

public abstract class Callback {

    public abstract int onCreateView();

    public interface OnReloadListener {
        void onReload(android.view.View v);
    }
}
