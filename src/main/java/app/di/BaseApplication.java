/*
 * Application base that creates one ApplicationComponentImpl lazily through
 * ApplicationComponentManager and exposes it through generatedComponent(). onCreate injects the
 * application before super.onCreate, and the cast in it requires the concrete subclass to be
 * AppClass.
 */
package app.di;

import android.app.Application;

import com.beltanex.ingrabber.AppClass;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The module wraps this Application; the supplier runs on the first
            // generatedComponent() call.
            return new ApplicationComponentImpl(new ApplicationContextModule(BaseApplication.this));
        }
    });

    @Override
    public void onCreate() {
        ((AppInjector)this.componentManager.generatedComponent()).inject((AppClass)this);
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }
}
