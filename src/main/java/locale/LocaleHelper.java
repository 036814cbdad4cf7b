package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.di.Initializable;

/**
 * Applies the saved language to a screen's context, and holds the open screens that recreate
 * themselves when the settings screen saves another language.
 */
public final class LocaleHelper {
    public static final List<Initializable> listeners = new ArrayList<>();

    public static Context applyLocale(Context context, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }
}
