/*
 * The context is not read; every call gives the same key.
 */
package org.yy.jnimodule;

import android.content.Context;

/**
 * Stand-in for org.yy.jnimodule.ValueLoader, the native code of another module that gives the
 * database key. This plain version returns a fixed key; the SQLCipher stand-in ignores it anyway.
 */
public class ValueLoader {

    public String createValue(Context context) {
        return "moto";
    }
}
