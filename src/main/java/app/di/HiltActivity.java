package app.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base of an activity: it makes the activity's component, has the activity injected once
 * its context is available, and gives the Hilt view-model factory.
 */
public abstract class HiltActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    // Made on first use: it reaches the activity's view-model store, which needs the application.
    public ActivityComponentManager componentManager;
    public boolean injected = false;

    public HiltActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                inject(generatedComponent());
            }
        });
    }

    /**
     * Calls the activity component's injector for this activity.
     */
    public abstract void inject(Object component);

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
