package com.beltanex.ingrabber.ui.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

import java.util.List;

public final class SettingsViewModel extends ViewModel
{
    /**
     * Assigned once from the constructor argument and never replaced.
     */
    public final t_2<List<String>> languages;

    public SettingsViewModel(t_2<List<String>> languagesListLiveData)
    {
        this.languages = languagesListLiveData;
    }
}
