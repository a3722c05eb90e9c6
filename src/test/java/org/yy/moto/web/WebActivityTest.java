/*
 * Checks that WebActivity.start, called from a plain host activity, yields an intent that makes
 * the built WebActivity load the given asset page in its web view; Robolectric records the started
 * intent rather than launching it.
 */
package org.yy.moto.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void startLoadsThePage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(host, "file:///android_asset/html/description.html");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/html/description.html", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
