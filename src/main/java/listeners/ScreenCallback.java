package listeners;

import android.app.Activity;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.beltanex.ingrabber.ui.settings.SettingsActivity;

import java.util.List;

/**
 * MainActivity's callback for the overlay-permission screen, and SettingsActivity's observer of the
 * languages, which fills the language dropdown.
 */
public final class ScreenCallback implements ActivityResultCallback<ActivityResult>, Observer<List<String>> {
    public final Activity activity;

    public ScreenCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The service was started when the screen was opened, so the answer changes nothing.
    }

    @Override
    public void onChanged(List<String> languages) {
        SettingsActivity settingsActivity = (SettingsActivity) activity;
        settingsActivity.languages = languages;
        if (settingsActivity.languageInput != null) {
            settingsActivity.languageInput.setAdapter(new ArrayAdapter<>(settingsActivity,
                    android.R.layout.simple_dropdown_item_1line, languages));
        }
    }
}
