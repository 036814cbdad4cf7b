package settingsscreen;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.beltanex.ingrabber.ui.settings.SettingsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base of SettingsActivity: it makes the activity's component, injects the activity once its
 * context is available, and gives the Hilt view-model factory.
 */
public abstract class BaseSettingsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    // Made on first use: it reaches the activity's view-model store, which needs the application.
    public ActivityComponentManager componentManager;
    public boolean injected = false;

    public BaseSettingsActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SettingsActivityInjector) generatedComponent()).injectSettingsActivity((SettingsActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
