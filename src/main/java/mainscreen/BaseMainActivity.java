package mainscreen;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.beltanex.ingrabber.ui.main_screen.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base of MainActivity: it makes the activity's component, injects the activity once its
 * context is available, and gives the Hilt view-model factory.
 */
public abstract class BaseMainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    // Made on first use: it reaches the activity's view-model store, which needs the application.
    public ActivityComponentManager componentManager;
    public boolean injected = false;

    public BaseMainActivity() {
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
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
