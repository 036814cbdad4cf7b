// Stand-in for the Google Mobile Ads SDK (not served): the ads set-up is local and ads never load.
package app.component;

import android.content.Context;

public class SettingsInitializer {
    public static SettingsInitializer instance;

    public final int version;
    public Context context;
    public String appId;

    public SettingsInitializer(int version) {
        this.version = version;
    }

    public void initialize(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}
