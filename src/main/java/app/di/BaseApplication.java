package app.di;

import android.app.Application;

import com.beltanex.ingrabber.AppClass;

public abstract class BaseApplication extends Application implements qa.b_2 {
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {

    });

    /**
     * Injection runs before super.onCreate(). This object must be an AppClass, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onCreate() {
        ((AppInjector)this.componentManager.p()).inject((AppClass)this);
        super.onCreate();
    }

    @Override
    public final Object p() {
        return this.componentManager.p();
    }
}
