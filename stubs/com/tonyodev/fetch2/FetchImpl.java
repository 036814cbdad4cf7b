// Stand-in for the Fetch2 download library (not served on Maven Central), written for this app.
package com.tonyodev.fetch2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Func;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the downloads on one background thread; every callback is posted to the main thread. */
final class FetchImpl implements Fetch {

    private static final int TIMEOUT_MILLIS = 20000;

    private final FetchConfiguration configuration;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so requests download strictly one after another; Fetch2 runs up to its
     * concurrent limit at once and keeps downloads in a database so they can be paused, resumed
     * and removed, which this stub cannot do.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final CopyOnWriteArrayList<FetchListener> listeners = new CopyOnWriteArrayList<>();

    FetchImpl(FetchConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        String reason = null;
        if (request.getUrl() == null || request.getUrl().isEmpty()) {
            reason = "The request has no url";
        } else if (request.getFile() == null || request.getFile().isEmpty()) {
            reason = "The request has no file";
        }
        if (reason != null) {
            Throwable throwable = new IllegalArgumentException(reason);
            mainHandler.post(() -> {
                Error.UNKNOWN.setThrowable(throwable);
                func2.call(Error.UNKNOWN);
            });
            return this;
        }
        mainHandler.post(() -> func.call(request));
        executor.execute(() -> download(request));
        return this;
    }

    @Override
    public Fetch addListener(FetchListener listener) {
        listeners.addIfAbsent(listener);
        return this;
    }

    @Override
    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    private void download(Request request) {
        String url = request.getUrl();
        String file = request.getFile();
        Download queued = new Download(url, file, 0, -1);
        post(listener -> listener.onQueued(queued, false));
        long downloaded = 0;
        long total = -1;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                fail(queued, Error.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + code));
                return;
            }
            total = connection.getContentLengthLong();
            Download started = new Download(url, file, 0, total);
            // onStarted always gets no blocks and a count of 1, as the body comes over one
            // connection; Fetch2 can split a download into several parallel blocks.
            List<DownloadBlock> blocks = Collections.emptyList();
            post(listener -> listener.onStarted(started, blocks, 1));
            long startTime = System.currentTimeMillis();
            long lastReport = startTime;
            // Each attempt writes the whole body from the start and replaces the file, with no
            // Range request, whereas Fetch2 can resume a partial download.
            try (InputStream in = connection.getInputStream(); OutputStream out = openOutput(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    downloaded += count;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= configuration.getProgressReportingIntervalMillis()) {
                        lastReport = now;
                        progress(new Download(url, file, downloaded, total), now - startTime);
                    }
                }
            }
            Download completed = new Download(url, file, downloaded, total < 0 ? downloaded : total);
            progress(completed, System.currentTimeMillis() - startTime);
            post(listener -> listener.onCompleted(completed));
        } catch (SocketTimeoutException e) {
            fail(new Download(url, file, downloaded, total), Error.CONNECTION_TIMED_OUT, e);
        } catch (Exception e) {
            fail(new Download(url, file, downloaded, total), Error.UNKNOWN, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private OutputStream openOutput(String file) throws IOException {
        if (file.startsWith("content://")) {
            OutputStream out = configuration.getAppContext().getContentResolver().openOutputStream(Uri.parse(file));
            if (out == null) {
                throw new IOException("Cannot open " + file);
            }
            return out;
        }
        File target = new File(file);
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return new FileOutputStream(target);
    }

    private void progress(Download download, long elapsedMillis) {
        long bytesPerSecond = elapsedMillis > 0 ? download.getDownloaded() * 1000 / elapsedMillis : 0;
        long eta = -1;
        if (download.getTotal() >= 0 && bytesPerSecond > 0) {
            eta = (download.getTotal() - download.getDownloaded()) * 1000 / bytesPerSecond;
        }
        long etaMillis = eta;
        post(listener -> listener.onProgress(download, etaMillis, bytesPerSecond));
    }

    private void fail(Download download, Error error, Throwable throwable) {
        mainHandler.post(() -> {
            error.setThrowable(throwable);
            for (FetchListener listener : listeners) {
                listener.onError(download, error, throwable);
            }
        });
    }

    private void post(Event event) {
        mainHandler.post(() -> {
            for (FetchListener listener : listeners) {
                event.send(listener);
            }
        });
    }

    private interface Event {

        void send(FetchListener listener);
    }
}
