/*
 * Stand-in for LoadSir's LoadService (com.kingja.loadsir), which no registry serves: puts the
 * activity's content in a frame and shows either that content or one callback's view over it. A
 * click on a callback's view calls the reload listener.
 */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

public class LoadService {
    public final FrameLayout frame;
    public final View content;
    public final List<Callback> callbacks;
    public final Callback.OnReloadListener listener;
    public View callbackView;

    public LoadService(Activity activity, List<Callback> callbacks,
                       Class<? extends Callback> defaultCallback, Callback.OnReloadListener listener) {
        this.callbacks = callbacks;
        this.listener = listener;
        ViewGroup parent = activity.findViewById(android.R.id.content);
        content = parent.getChildAt(0);
        parent.removeView(content);
        frame = new FrameLayout(activity);
        frame.addView(content);
        parent.addView(frame);
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    public void showCallback(Class<? extends Callback> type) {
        // An unregistered type leaves the views unchanged here, unlike LoadSir, which throws
        // IllegalArgumentException.
        for (Callback callback : callbacks) {
            if (callback.getClass() == type) {
                removeCallbackView();
                callbackView = LayoutInflater.from(frame.getContext())
                        .inflate(callback.onCreateView(), frame, false);
                callbackView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onReload(v);
                        }
                    }
                });
                frame.addView(callbackView);
                content.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }

    public void showSuccess() {
        removeCallbackView();
        content.setVisibility(View.VISIBLE);
    }

    public void removeCallbackView() {
        if (callbackView != null) {
            frame.removeView(callbackView);
            callbackView = null;
        }
    }
}
