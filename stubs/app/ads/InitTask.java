// Stand-in for the Google Mobile Ads SDK (not served): the ads set-up is local and ads never load.
package app.ads;

import app.component.AdsManager;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Marks the manager initialized, then reports to the listener. */
public class InitTask implements Runnable {
    private final AdsManager manager;
    private final OnInitializationCompleteListener listener;

    public InitTask(AdsManager manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (manager.lock) {
            manager.isInitializing = false;
            manager.isInitialized = true;
            manager.listeners.remove(listener);
        }
        listener.onInitializationComplete(manager.getInitializationStatus());
    }
}
