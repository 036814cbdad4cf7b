/*
 * Callback for download code to report completion or show an error message.
 */
package app.download;

public interface DownloadListener {
        void onFinished();

        void showError(final String message);
    }
