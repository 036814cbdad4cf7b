// Stand-in for the Google Mobile Ads SDK (not served): ads never load.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
