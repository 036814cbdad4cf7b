// Stand-in for the Google Mobile Ads SDK (not served): the ads set-up is local and ads never load.
package app.component;

import android.content.Context;

/** Nothing to set up locally. */
public class SettingsInitializer {
    public static SettingsInitializer instance;

    public SettingsInitializer(int version) {
    }

    public void initialize(Context context, String appId) {
    }
}
