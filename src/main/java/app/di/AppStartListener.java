package app.di;

import com.beltanex.ingrabber.AppClass;

/**
 * A single shared instance. a() reads AppClass.NONE and does nothing else.
 */
public final class AppStartListener implements v5.c_2 {
    public static final AppStartListener INSTANCE;

    @Override
    public final void a(final v5.b_2 event) {
        final int n = AppClass.NONE;
    }

    static {
        INSTANCE = new AppStartListener();
    }
}
