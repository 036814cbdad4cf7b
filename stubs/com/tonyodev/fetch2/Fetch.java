// Stand-in for the Fetch2 download library (not served on Maven Central), written for this app.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func;

/** Downloads requests one after another and reports to its listeners on the main thread. */
public interface Fetch {

    Fetch enqueue(Request request, Func<Request> func, Func<Error> func2);

    Fetch addListener(FetchListener listener);

    final class Impl {

        private static Fetch instance;

        private Impl() {
        }

        /** The shared Fetch; it keeps the configuration of the first call. */
        public static synchronized Fetch getInstance(FetchConfiguration configuration) {
            if (instance == null) {
                instance = new FetchImpl(configuration);
            }
            return instance;
        }
    }
}
