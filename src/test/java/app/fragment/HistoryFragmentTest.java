/*
 * Drives the history tab of the main screen against the app's own database. setUp stores one image
 * row and one video row through the DAO, opens the main activity, switches the pager to its second
 * page and waits until the list shows two rows. The tests then read row text, click rows or their
 * repost button, and check the intents the activity records. Rows are read by position, so every
 * assertion expects the list in the order the media were saved.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import app.di.ApplicationComponentImpl;
import app.di.BaseApplication;

import com.beltanex.ingrabber.R;
import com.beltanex.ingrabber.database.AppDB;
import com.beltanex.ingrabber.ui.image_view_screen.ImageViewerActivity;
import com.beltanex.ingrabber.ui.main_screen.MainActivity;
import com.beltanex.ingrabber.ui.video_view_screen.VideoViewerActivity;

import dao.MediaDao;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import model.DownloadMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    private MediaDao dao;
    private ActivityController<MainActivity> controller;
    private HistoryFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Nulls the static database instance before the DAO is obtained, so anything an earlier
        // test left in that field is not picked up here.
        AppDB.instance = null;
        // The DAO comes from the same dependency component the application uses, so the rows
        // inserted here are the ones the fragment is expected to load.
        dao = ((ApplicationComponentImpl) ((BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent())
                .downloadDaoProvider.get();
        // Both rows are saved before the activity is built, so the first load already finds them:
        // the image becomes row 0 and the video row 1.
        save("https://www.instagram.com/p/a/", true, "a picture", "content://media/external_primary/images/media/1");
        save("https://www.instagram.com/p/b/", false, "a video", "content://media/external_primary/video/media/2");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Page 1 is the history page; false turns off the smooth scroll so the page changes at
        // once.
        controller.get().binding.viewPager.setCurrentItem(1, false);
        // Runs the posted main-looper work so the page's fragment is attached before the lookup
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by the tag "f1" that the pager gives page 1; a different tag would
        // return null here.
        fragment = (HistoryFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f1");
        // The list fills asynchronously, so the test waits for both rows instead of asserting
        // straight away.
        waitUntil(() -> fragment.binding.historyList.getChildCount() == 2);
    }

    /**
     * An image keeps its path in imgLocalPath with an empty video URL and path, and a video the
     * reverse. imgUrl is the post url with "media.jpg" appended, which is the value the viewer
     * test expects for post a.
     */
    private void save(String url, boolean isImage, String caption, String localPath) throws Exception {
        DownloadMedia media = new DownloadMedia();
        media.url = url;
        media.isImage = isImage;
        media.tags = caption;
        media.imgUrl = url + "media.jpg";
        media.videoUrl = isImage ? "" : url + "media.mp4";
        media.imgLocalPath = isImage ? localPath : "";
        media.vidLocalPath = isImage ? "" : localPath;
        // Room rejects queries on the main thread by default, so the insert runs on a worker
        // thread. get() blocks until it finishes and rethrows any failure wrapped in an
        // ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> dao.insert(media)).get();
    }

    /**
     * Polls the condition, idling the main looper between checks so posted UI work runs, and
     * sleeping 20 ms so background threads can progress. It fails with "timed out" once 10000 ms
     * pass without the condition holding; a condition already true returns without idling at all.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String rowText(int row) {
        // getChildAt returns null for an index past the last child, so asking for a missing row
        // fails with a NullPointerException rather than an assertion message.
        return ((TextView) fragment.binding.historyList.getChildAt(row).findViewById(R.id.description)).getText().toString();
    }

    @Test
    public void listsTheSavedMediaAndANewOneAfterResuming() throws Exception {
        assertEquals("a picture", rowText(0));
        assertEquals("a video", rowText(1));
        // This row is saved after the screen is up, so it appears only if the fragment reloads.
        // Pause and resume are expected to trigger that reload, with the new row landing last at
        // index 2.
        save("https://www.instagram.com/p/c/", true, "a new one", "content://media/external_primary/images/media/3");
        controller.pause().resume();
        waitUntil(() -> fragment.binding.historyList.getChildCount() == 3);
        assertEquals("a new one", rowText(2));
    }

    @Test
    public void tappedRowsOpenTheirViewer() {
        // The image row is expected to open the image viewer with its remote imgUrl and is_local
        // false, not with its saved local path.
        fragment.binding.historyList.getChildAt(0).performClick();
        Intent image = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("https://www.instagram.com/p/a/media.jpg", image.getStringExtra("image_url"));
        assertFalse(image.getBooleanExtra("is_local", true));

        // The video row, by contrast, is expected to pass its local content path as video_url.
        fragment.binding.historyList.getChildAt(1).performClick();
        Intent video = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(VideoViewerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("content://media/external_primary/video/media/2", video.getStringExtra("video_url"));
    }

    @Test
    public void repostSendsTheFileToInstagram() {
        // The repost button on the video row should start a chooser that wraps a send intent.
        fragment.binding.historyList.getChildAt(1).findViewById(R.id.repost).performClick();
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent rides inside the chooser as EXTRA_INTENT. It targets the Instagram app
        // package, carries the video MIME type because row 1 is a video, and streams that row's
        // local content URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.instagram.android", send.getPackage());
        assertEquals("video/*", send.getType());
        assertEquals(Uri.parse("content://media/external_primary/video/media/2"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
