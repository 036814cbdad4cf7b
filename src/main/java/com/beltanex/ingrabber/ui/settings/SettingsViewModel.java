/*
 * Holds a list of language strings as live data handed in through the constructor; the settings
 * screen observes this field for changes.
 */
package com.beltanex.ingrabber.ui.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class SettingsViewModel extends ViewModel
{
    public final MutableLiveData<List<String>> languages;

    public SettingsViewModel(MutableLiveData<List<String>> languagesListLiveData)
    {
        this.languages = languagesListLiveData;
    }
}
