/*
 * Injects SettingsActivity through the component's SettingsActivityInjector. Both casts fail if
 * the component or activity is of another type.
 */
package settingsscreen;

import app.di.HiltActivity;

import com.beltanex.ingrabber.ui.settings.SettingsActivity;

/**
 * The Hilt base of SettingsActivity.
 */
public abstract class BaseSettingsActivity extends HiltActivity {
    @Override
    public void inject(Object component) {
        ((SettingsActivityInjector) component).injectSettingsActivity((SettingsActivity) this);
    }
}
