package app.download;

import callback.Consumer;

import downloader.DownloadError;

public final class ErrorConsumer implements Consumer<DownloadError> {
        public final DownloadListener listener;

        public ErrorConsumer(DownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public void accept(DownloadError error) {
            Throwable throwable = error.throwable;
            // A missing throwable or message becomes an empty string, so showError never receives
            // null.
            String message = throwable == null ? null : throwable.getLocalizedMessage();
            listener.showError(message == null ? "" : message);
        }
    }
