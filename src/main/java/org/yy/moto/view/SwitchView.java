/*
 * Exposes SwitchCompat's checked state as isOpened and setOpened, with no state or behaviour of
 * its own.
 */
package org.yy.moto.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch. A tap flips it before the click listener runs, so the listener reads the new
 * state.
 */
public class SwitchView extends SwitchCompat {

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpened() {
        return isChecked();
    }

    public void setOpened(boolean opened) {
        setChecked(opened);
    }
}
