/*
 * Drives the main screen's download page under Robolectric against a local HTTP server that serves
 * fake post pages and media. setUp resets the AppDB singleton, starts the server and opens
 * MainActivity. Tests press buttons and then poll through waitUntil, which keeps running the main
 * looper while background work finishes. The server records each requested path, so tests can
 * assert that refused or already saved links caused no request. Saved rows are checked through the
 * fragment's DAO.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.beltanex.ingrabber.R;
import com.beltanex.ingrabber.database.AppDB;
import com.beltanex.ingrabber.ui.main_screen.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import model.DownloadMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {
    /**
     * Distinct byte strings for video and picture, so a test can tell which download reached the
     * saved entry.
     */
    private static final byte[] VIDEO = "not really an mp4, but the bytes to save".getBytes(StandardCharsets.UTF_8);
    private static final byte[] PICTURE = "not really a jpeg, but the bytes to save".getBytes(StandardCharsets.UTF_8);

    private HttpServer server;
    private String base;
    /**
     * Written on the server's handler thread and read on the test thread, so the list must be
     * thread-safe.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DownloadFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Resets the static AppDB instance, which would otherwise outlive the previous test.
        AppDB.instance = null;
        // Port 0 lets the system pick a free port. base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            byte[] body;
            int code = 200;
            // A path containing picture serves no og:video tag. broken points the video at an
            // address that answers 500. nocaption leaves the script empty. The caption's JSON
            // escapes use doubled backslashes so the page carries them literally, and the test
            // expects them decoded.
            if (path.startsWith("/p/")) {
                String video = path.contains("broken") ? "/media/missing.mp4" : "/media/clip.mp4";
                body = ("<html><head><meta property=\"og:image\" content=\"" + base + "/media/poster.jpg\">"
                        + (path.contains("picture") ? "" : "<meta property=\"og:video\" content=\"" + base + video + "\">")
                        + "</head><body><script>"
                        + (path.contains("nocaption") ? "" : "{\"edge_media_to_caption\":{\"edges\":[{\"node\":{\"text\":\"Sunset \\u2600\\n#beach\"}}]}}")
                        + "</script></body></html>").getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/media/clip.mp4")) {
                body = VIDEO;
            } else if (path.equals("/media/poster.jpg")) {
                body = PICTURE;
            } else {
                code = 500;
                body = new byte[0];
            }
            // -1 tells HttpServer that no body follows; this is used for the empty 500 answer.
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        open();
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Idling lets ViewPager2 attach its first page before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (DownloadFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds ahead; the loop fails with timed out once this deadline passes.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Results posted from background threads reach the views only when the main looper
            // runs.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void check(String link) throws InterruptedException {
        fragment.binding.urlInput.setText(link);
        fragment.binding.checkButton.performClick();
        // Returns once the loading bar is GONE. That may already be true when no request was made.
        waitUntil(() -> fragment.binding.loadingBar.getVisibility() == View.GONE);
    }

    private String snackbarText() {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar is on screen.
        return text == null ? null : text.getText().toString();
    }

    private List<DownloadMedia> savedMedia() {
        try {
            // Room refuses queries on the main thread, which is the test thread here, so the query
            // runs on another thread and the test waits for it.
            return Executors.newSingleThreadExecutor().submit(() -> fragment.viewModel.getMediaDao().getAll()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pastedLinkIsCheckedShownDownloadedAndSaved() throws Exception {
        // The from parameter carries the Instagram address that the link check needs. The saved
        // url drops the query string, as the assertion below shows.
        String link = base + "/p/post1/?from=https://www.instagram.com/";
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        fragment.binding.pasteButton.performClick();
        assertEquals(link, fragment.binding.urlInput.getText().toString());

        fragment.binding.checkButton.performClick();
        waitUntil(() -> fragment.binding.resultView.getVisibility() == View.VISIBLE);
        assertEquals("Sunset \u2600\n#beach", fragment.binding.mediaDesTxt.getText().toString());
        assertEquals(View.GONE, fragment.binding.isPrivate.getVisibility());
        // The poster is fetched after the result appears, so the test waits for that request
        // before downloading.
        waitUntil(() -> requested.contains("/media/poster.jpg"));

        Uri videos = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        DownloadMedia media = download(videos, VIDEO);
        assertEquals(base + "/p/post1/", media.url);
        assertEquals(base + "/media/clip.mp4", media.videoUrl);
        // The first entry the resolver creates is id 1, so the saved path is the collection uri
        // plus /1.
        assertEquals(videos + "/1", media.vidLocalPath);
    }

    @Test
    public void picturePostIsSavedAsAJpegImage() throws Exception {
        check(base + "/p/picture/?from=https://www.instagram.com/");
        Uri images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        DownloadMedia media = download(images, PICTURE);
        // A post without og:video is saved as an image, with its path in imgLocalPath.
        assertTrue(media.isImage);
        assertEquals(images + "/1", media.imgLocalPath);
    }

    @Test
    public void postWithoutCaptionShowsNoText() throws Exception {
        check(base + "/p/picture-nocaption/?from=https://www.instagram.com/");
        assertEquals(View.VISIBLE, fragment.binding.resultView.getVisibility());
        // With no caption in the page, the description is empty rather than left unset.
        assertEquals("", fragment.binding.mediaDesTxt.getText().toString());
    }

    @Test
    public void closedScreenHearsNoLaterDownload() throws Exception {
        check(base + "/p/picture/?from=https://www.instagram.com/");
        download(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), PICTURE);
        // Keeps the destroyed fragment and blanks its status text, so any later write to it would
        // show.
        DownloadFragment closed = fragment;
        closed.binding.statusText.setText("");
        controller.destroy();

        // Opens a new activity and fragment. The download below must update only the new screen.
        open();
        check(base + "/p/picture2/?from=https://www.instagram.com/");
        fragment.binding.downloadButton.performClick();
        waitUntil(() -> activity.getString(R.string.download_complete).equals(fragment.binding.statusText.getText().toString()));
        assertEquals("", closed.binding.statusText.getText().toString());
    }

    /** Presses Download and returns the saved row, once the server's bytes are in the entry. */
    private DownloadMedia download(Uri entries, byte[] expected) throws InterruptedException {
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The first entry that the test's content resolver makes is number 1.
        shadowOf(fragment.viewModel.getContentResolver()).registerOutputStream(Uri.withAppendedPath(entries, "1"), saved);
        fragment.binding.downloadButton.performClick();
        waitUntil(() -> activity.getString(R.string.download_complete).equals(fragment.binding.statusText.getText().toString()));
        // The whole server body must have reached the entry.
        assertArrayEquals(expected, saved.toByteArray());
        // The row may be written after the status text changes, so the database is polled too.
        waitUntil(() -> savedMedia().size() == 1);
        return savedMedia().get(0);
    }

    @Test
    public void textThatIsNoInstagramLinkIsRefused() throws Exception {
        check(base + "/p/post1/");
        // Without the Instagram address in from, the link is refused before any request is made.
        assertEquals("Not a valid URL!", snackbarText());
        assertTrue(requested.isEmpty());
    }

    @Test
    public void linkAlreadySavedGivesNoResult() throws Exception {
        DownloadMedia media = new DownloadMedia();
        media.url = base + "/p/post1/";
        // Inserted on another thread for the same main-thread reason as in savedMedia.
        Executors.newSingleThreadExecutor().submit(() -> fragment.viewModel.getMediaDao().insert(media)).get();
        check(base + "/p/post1/?from=https://www.instagram.com/");
        // The stored url matches the link without its query string, so the check shows no result
        // and fetches nothing.
        assertEquals(View.GONE, fragment.binding.resultView.getVisibility());
        assertTrue(requested.isEmpty());
    }

    @Test
    public void failedDownloadShowsTheErrorAndReenablesTheButton() throws Exception {
        check(base + "/p/broken/?from=https://www.instagram.com/");
        fragment.binding.downloadButton.performClick();
        // The video address answers 500, so the status switches to the error text.
        waitUntil(() -> activity.getString(R.string.error).equals(fragment.binding.statusText.getText().toString()));
        // After a failure the button is enabled again, so the user can retry.
        assertTrue(fragment.binding.downloadButton.isEnabled());
        assertEquals(View.GONE, fragment.binding.loadingBar.getVisibility());
    }
}
