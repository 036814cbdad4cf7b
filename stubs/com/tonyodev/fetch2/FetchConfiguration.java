// Stand-in for the Fetch2 download library (not served on Maven Central), written for this app.
package com.tonyodev.fetch2;

import android.content.Context;

/** The settings of a Fetch: the application context and how often progress is reported. */
public final class FetchConfiguration {

    private final Context appContext;
    private final long progressReportingIntervalMillis;

    private FetchConfiguration(Context appContext, long progressReportingIntervalMillis) {
        this.appContext = appContext;
        this.progressReportingIntervalMillis = progressReportingIntervalMillis;
    }

    Context getAppContext() {
        return appContext;
    }

    long getProgressReportingIntervalMillis() {
        return progressReportingIntervalMillis;
    }

    public static class Builder {

        private final Context appContext;

        public Builder(Context context) {
            this.appContext = context.getApplicationContext();
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(appContext, 2000);
        }
    }
}
