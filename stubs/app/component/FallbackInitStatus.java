// Stand-in for the Google Mobile Ads SDK (not served): the ads set-up is local and ads never load.
package app.component;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class FallbackInitStatus implements InitializationStatus {
    public final AdsManager manager;

    public FallbackInitStatus(AdsManager manager) {
        this.manager = manager;
    }
}
