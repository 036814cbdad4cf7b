// Stand-in for the Fetch2 download library (not served on Maven Central), written for this app.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func;

/** Downloads requests one after another and reports to its listeners on the main thread. */
public interface Fetch {

    Fetch enqueue(Request request, Func<Request> func, Func<Error> func2);

    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    final class Impl {

        private Impl() {
        }

        /** A new Fetch for the configuration. */
        public static Fetch getInstance(FetchConfiguration configuration) {
            return new FetchImpl(configuration);
        }
    }
}
