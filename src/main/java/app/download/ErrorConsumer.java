/*
 * Fetch error callback that turns a download Error into a message for the listener.
 */
package app.download;

import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2core.Func;

public final class ErrorConsumer implements Func<Error> {
        public final DownloadListener listener;

        public ErrorConsumer(DownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public void call(Error error) {
            Throwable throwable = error.getThrowable();
            String message = throwable == null ? null : throwable.getLocalizedMessage();
            // A missing throwable or message becomes an empty string, so showError never receives
            // null.
            listener.showError(message == null ? "" : message);
        }
    }
