/*
 * Opens the image and video viewers directly with intents and checks how they show their media, or
 * report that it is missing. Image loading is checked through the tag Glide sets on a view it
 * targets, not through pixels. The video tests read the ExoPlayer state, and missing media is
 * checked through the text of a Material snackbar. Two tests also check the static listener lists
 * that the viewers join and leave.
 */
package com.beltanex.ingrabber.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.beltanex.ingrabber.ui.image_view_screen.ImageViewerActivity;
import com.beltanex.ingrabber.ui.video_view_screen.VideoViewerActivity;
import com.google.android.exoplayer2.Player;

import locale.LocaleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import registry.ViewerRegistry;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    /**
     * Idles the main looper first, so a snackbar whose display was posted is in the layout. When
     * no snackbar text view exists it returns null, which then fails the equality check.
     */
    private static String snackbarText(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * With a null url no extras are added at all, which is how the missing-media tests reach the
     * error path. Otherwise the url goes under the given key with is_local set to false.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen, String key, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (url != null) {
            intent.putExtra(key, url).putExtra("is_local", false);
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void imageViewerLoadsTheImage() {
        ImageViewerActivity activity = open(ImageViewerActivity.class, "image_url", "file:///sdcard/Pictures/ingrabber/picture.jpg").get();
        assertEquals(View.VISIBLE, activity.binding.imageView.getVisibility());
        // A non-null Glide target tag shows that a load request was attached to the image view.
        assertNotNull(activity.binding.imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void imageViewerLoadsALocalImageAndLeavesTheRegistryWhenClosed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class)
                .putExtra("image_url", "content://media/external_primary/images/media/1").putExtra("is_local", true);
        ActivityController<ImageViewerActivity> controller = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup();
        assertNotNull(controller.get().binding.imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        // While open, the image viewer is registered in ViewerRegistry; destroy must remove it
        // from that static list.
        assertTrue(ViewerRegistry.listeners.contains(controller.get()));
        controller.destroy();
        assertFalse(ViewerRegistry.listeners.contains(controller.get()));
    }

    @Test
    public void imageViewerWithoutImageSaysSo() {
        ImageViewerActivity activity = open(ImageViewerActivity.class, "image_url", null).get();
        // Without an image the image view is GONE and a snackbar shows the message instead.
        assertEquals(View.GONE, activity.binding.imageView.getVisibility());
        assertEquals("Image Not Available!", snackbarText(activity));
    }

    @Test
    public void videoViewerPlaysTheVideoAndReleasesItOnStop() {
        ActivityController<VideoViewerActivity> controller = open(VideoViewerActivity.class, "video_url", "content://media/external_primary/video/media/2");
        VideoViewerActivity activity = controller.get();
        // Lets the player's posted preparation run, so the playback state can reach STATE_READY.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("content://media/external_primary/video/media/2"), activity.player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals(Player.STATE_READY, activity.player.getPlaybackState());
        // The player view keeps the screen on while a video is loaded.
        assertTrue(activity.binding.playerView.getKeepScreenOn());
        // Stopping the activity must return the player to STATE_IDLE, and destroying it must
        // remove the activity from the locale listeners.
        controller.stop();
        assertEquals(Player.STATE_IDLE, activity.player.getPlaybackState());
        controller.destroy();
        assertFalse(LocaleHelper.listeners.contains(activity));
    }

    @Test
    public void videoViewerWithoutVideoSaysSo() {
        VideoViewerActivity activity = open(VideoViewerActivity.class, "video_url", null).get();
        assertEquals("Video Not Available!", snackbarText(activity));
    }
}
