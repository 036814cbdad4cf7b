package settingsscreen;

import com.beltanex.ingrabber.ui.settings.SettingsActivity;

/**
 * Implemented by the activity component; BaseSettingsActivity calls it once per activity.
 */
public interface SettingsActivityInjector {
    void injectSettingsActivity(SettingsActivity settingsActivity);
}
