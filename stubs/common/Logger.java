// Stand-in for the Google Mobile Ads SDK (not served): the ads set-up is local and ads never load.
package common;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Ads";

    private Logger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
