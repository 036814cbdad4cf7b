/*
 * Checks that the running application is the app's own class with its generated dependency
 * component. It also checks that calling its onCreate starts the ads manager's set-up, which
 * finishes once the main looper runs and ends with a fallback status.
 */
package com.beltanex.ingrabber;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.component.AdsManager;
import app.component.FallbackInitStatus;
import app.di.ApplicationComponentImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppClassTest {

    @Test
    public void startsWithItsComponentAndReachesTheAdsListener() {
        AppClass app = (AppClass) RuntimeEnvironment.getApplication();
        assertTrue(app.generatedComponent() instanceof ApplicationComponentImpl);
        // The ads manager lives as long as the test JVM: start its set-up afresh, as in a new process.
        AdsManager manager = AdsManager.getInstance();
        manager.isInitializing = false;
        manager.isInitialized = false;
        manager.listeners.clear();
        // Robolectric already ran onCreate once when it created the application. The flags reset
        // above make this second call begin set-up anew.
        app.onCreate();
        assertTrue(manager.isInitializing);
        // Initialization completes in work posted to the main looper, so isInitializing stays true
        // until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isInitialized);
        assertFalse(manager.isInitializing);
        assertTrue(manager.getInitializationStatus() instanceof FallbackInitStatus);
    }
}
