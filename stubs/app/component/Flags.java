// Stand-in for the Google Mobile Ads SDK (not served): the ads set-up is local and ads never load.
package app.component;

import android.content.Context;

public final class Flags {
    public static final Flag<Boolean> initializationEnabled = new Flag<>(false);

    private Flags() {
    }

    /** Nothing to read: every flag keeps its default value. */
    public static void initialize(Context context) {
    }
}
