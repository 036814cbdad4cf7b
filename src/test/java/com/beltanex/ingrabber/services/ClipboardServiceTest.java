/*
 * Exercises the clipboard listener service and the floating overlay service by putting text on the
 * clipboard and then reading which services and activities were started. The first test checks
 * that only a matching link starts the overlay, and that the listener is registered once and
 * removed on destroy. The other two click the overlay's download and cancel buttons.
 */
package com.beltanex.ingrabber.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import app.download.DownloadFragment;

import com.beltanex.ingrabber.R;
import com.beltanex.ingrabber.ui.main_screen.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ClipboardServiceTest {
    /**
     * The overlay test expects exactly this string to reach the download field, so the copied text
     * must pass through unchanged.
     */
    private static final String LINK = "http://127.0.0.1:1/p/post1/?from=https://www.instagram.com/";

    /**
     * Sets a plain-text primary clip, then idles the main looper so clipboard change listeners run
     * before the caller checks what was started.
     */
    private static void copy(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void copiedInstagramLinkBringsUpTheFloatingButton() {
        // Two start commands, with start ids 1 and 2, reach one created service. A listener added
        // on every command would show up as a second started service below.
        ServiceController<CopyUrlEventListenService> controller =
                Robolectric.buildService(CopyUrlEventListenService.class).create().startCommand(0, 1).startCommand(0, 2);
        CopyUrlEventListenService service = controller.get();
        // The service is expected to run in the foreground with a notification titled with the app
        // name.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(service.getString(R.string.app_name), shadowOf(notification).getContentTitle());

        copy(service, "just some text");
        // Plain text that is not a post link must start nothing.
        assertNull(shadowOf(service).getNextStartedService());
        copy(service, LINK);
        assertEquals(FloatingService.class.getName(), shadowOf(service).getNextStartedService().getComponent().getClassName());
        // One listener for both start commands, and none once the service is destroyed.
        assertNull(shadowOf(service).getNextStartedService());
        controller.destroy();
        // Copies a different link after destroy; no service may start, because the listener is
        // expected to be gone.
        copy(service, LINK + "again");
        assertNull(shadowOf(service).getNextStartedService());
    }

    @Test
    public void overlayDownloadOpensTheDownloadTabWithTheCopiedLink() {
        FloatingService service = Robolectric.buildService(FloatingService.class).create().get();
        copy(service, LINK);
        // The overlay's download button is expected to launch the main activity with autodownload
        // set to true.
        service.getFloatingView().findViewById(R.id.download).performClick();
        Intent intent = shadowOf(service).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("autodownload", false));

        // Launching the main activity with that intent should put the copied link into the URL
        // field of the download page, which is found under the tag "f0" for page 0.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadFragment fragment = (DownloadFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals(LINK, fragment.binding.urlInput.getText().toString());
    }

    @Test
    public void overlayCancelClosesIt() {
        ServiceController<FloatingService> controller = Robolectric.buildService(FloatingService.class).create();
        FloatingService service = controller.get();
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        // Creating the overlay service adds exactly one view to the window manager.
        assertEquals(1, ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().size());
        service.getFloatingView().findViewById(R.id.cancel).performClick();
        // Cancel makes the service stop itself. The view is checked only after destroy, which is
        // where it is expected to be removed.
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().isEmpty());
    }
}
