/*
 * Starts the web view activity through its full lifecycle and checks that its layout puts a
 * WebView under the webView id. The test fails if that layout or id changes.
 */
package com.beltanex.ingrabber.ui;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.beltanex.ingrabber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void opensWithItsLayout() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.webView) instanceof WebView);
    }
}
