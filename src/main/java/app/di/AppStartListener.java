package app.di;

import com.beltanex.ingrabber.AppClass;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * A single shared instance. onInitializationComplete reads AppClass.DEFAULT_VALUE and does nothing
 * else.
 */
public final class AppStartListener implements OnInitializationCompleteListener {
    public static final AppStartListener INSTANCE;

    @Override
    public final void onInitializationComplete(final InitializationStatus event) {
        final int n = AppClass.DEFAULT_VALUE;
    }

    static {
        INSTANCE = new AppStartListener();
    }
}
