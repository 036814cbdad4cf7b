/*
 * Gives callers an ads SDK initialization callback that holds no state, for any place an
 * OnInitializationCompleteListener is required, and ignores the status it is handed.
 */
package app.di;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * A single shared instance. onInitializationComplete does nothing.
 */
public final class AppStartListener implements OnInitializationCompleteListener {
    public static final AppStartListener INSTANCE = new AppStartListener();

    @Override
    public final void onInitializationComplete(final InitializationStatus event) {
    }
}
