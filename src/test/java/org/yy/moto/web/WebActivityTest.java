package org.yy.moto.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void startLoadsThePage() {
        Application app = RuntimeEnvironment.getApplication();
        WebActivity.start(app, "file:///android_asset/html/description.html");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/html/description.html", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
