package com.beltanex.ingrabber.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.beltanex.ingrabber.R;

import java.util.List;
import java.util.Locale;

import app.di.Initializable;

import databinding.ActivitySettingsBinding;

import listeners.ScreenCallback;

import locale.LocaleHelper;

import settingsscreen.BaseSettingsActivity;
import settingsscreen.SaveSettingsClickListener;

public final class SettingsActivity extends BaseSettingsActivity implements Initializable
{
    public ActivitySettingsBinding binding;
    public SettingsViewModel viewModel;
    public AutoCompleteTextView languageInput;

    public List<String> languages;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void attachBaseContext(Context context)
    {
        // Apply the saved language, falling back to the device language.
        final String langCode = Locale.getDefault().getLanguage();

        super.attachBaseContext(LocaleHelper.applyLocale(context,
                String.valueOf(context.getSharedPreferences("uinfo", DEFAULT_FLAG)
                        .getString("lang", langCode))));

        // attachBaseContext runs before onCreate, where languageInput is assigned, so on a new
        // instance this branch is skipped.
        if(languageInput != null)
        { languageInput.setHint(context.getResources().getString(R.string.enter_url)); }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);

        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        if(!LocaleHelper.listeners.contains(this))
        {
            LocaleHelper.listeners.add(this);
        }

        // The default of false matches the default MainActivity uses when reading the same key.
        binding.serviceSwitch.setChecked(getSharedPreferences("uinfo", DEFAULT_FLAG)
                .getBoolean("isRunService", false));

        // Get the AutoCompleteTextView inside the input layout.
        final EditText editText = binding.urlInputLayout.getEditText();
        // languageInput stays null unless the layout's edit text is an AutoCompleteTextView; every
        // hint update checks for null.
        languageInput = editText instanceof AutoCompleteTextView ? (AutoCompleteTextView) editText : null;

        viewModel.languages.observe(this, new ScreenCallback(this));

        binding.actionButton.setOnClickListener(new SaveSettingsClickListener(this));
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);

        // The hint is set after super, so it comes from the current locale's resources.
        if(languageInput != null)
        { languageInput.setHint(getResources().getString(R.string.enter_url)); }
    }

    /** A destroyed screen leaves the language listeners, so it is neither kept nor recreated again. */
    @Override
    public void onDestroy()
    {
        LocaleHelper.listeners.remove(this);
        super.onDestroy();
    }

    @Override
    public void initialize()
    {
        // Reload the activity to immediately see the changes in the user-interface.
        recreate();
    }
}
