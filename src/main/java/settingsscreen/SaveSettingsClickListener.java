package settingsscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import com.beltanex.ingrabber.services.CopyUrlEventListenService;
import com.beltanex.ingrabber.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.di.Initializable;
import locale.LocaleHelper;
import registry.ViewerRegistry;

/**
 * The settings screen's action button: saves the chosen language and the clipboard-service switch,
 * starts or stops the service to match, and has the open screens recreate in the new language.
 */
public final class SaveSettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SaveSettingsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("uinfo", SettingsActivity.DEFAULT_FLAG).edit();
        // The dropdown shows English language names; the saved value is the language's code.
        String chosen = activity.languageInput == null ? "" : activity.languageInput.getText().toString();
        if (activity.languages != null && activity.languages.contains(chosen)) {
            for (Locale locale : Locale.getAvailableLocales()) {
                if (locale.getDisplayLanguage(Locale.ENGLISH).equals(chosen)) {
                    editor.putString("lang", locale.getLanguage());
                    break;
                }
            }
        }
        boolean runService = activity.binding.serviceSwitch.isChecked();
        editor.putBoolean("isRunService", runService);
        editor.apply();

        Intent intent = new Intent(activity, CopyUrlEventListenService.class);
        if (!runService) {
            activity.stopService(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }

        // Copies, because a screen that recreates registers its new instance.
        List<Initializable> screens = new ArrayList<>(LocaleHelper.listeners);
        screens.addAll(ViewerRegistry.listeners);
        for (Initializable screen : screens) {
            screen.initialize();
        }
    }
}
