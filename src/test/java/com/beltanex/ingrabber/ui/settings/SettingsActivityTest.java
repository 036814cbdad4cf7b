/*
 * Tests the settings screen's apply button. It reads the language dropdown and the service switch,
 * saves them to the "uinfo" preferences, then starts or stops the clipboard service and recreates
 * open screens in the new language. setUp clears the static listener lists, saves English with the
 * service on, opens the screen, and adds a viewer listener that records "viewer" in recreated when
 * it is called.
 */
package com.beltanex.ingrabber.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListAdapter;

import com.beltanex.ingrabber.services.CopyUrlEventListenService;

import java.util.ArrayList;
import java.util.List;

import locale.LocaleHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import registry.ViewerRegistry;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final List<String> recreated = new ArrayList<>();
    private SettingsActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Static lists persist across tests in one JVM, so they are emptied before this test's
        // activity registers.
        LocaleHelper.listeners.clear();
        ViewerRegistry.listeners.clear();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("uinfo", 0);
        prefs.edit().putString("lang", "en").putBoolean("isRunService", true).commit();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Added after the screen is set up, so this is the only entry in ViewerRegistry during the
        // test.
        ViewerRegistry.listeners.add(() -> recreated.add("viewer"));
    }

    @Test
    public void offersTheLanguagesAndSavesTheChosenOne() {
        ListAdapter languages = activity.languageInput.getAdapter();
        assertEquals(7, languages.getCount());
        assertEquals("Chinese", languages.getItem(0));
        assertEquals("Urdu", languages.getItem(6));

        // Passing false sets the text without filtering the dropdown, as if Spanish had been
        // chosen; apply should then save its code "es".
        activity.languageInput.setText("Spanish", false);
        activity.binding.actionButton.performClick();
        assertEquals("es", prefs.getString("lang", null));
        assertTrue(prefs.getBoolean("isRunService", false));
        assertEquals(CopyUrlEventListenService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // The open settings screen came back as a new instance in Spanish; the viewer was asked too.
        shadowOf(Looper.getMainLooper()).idle();
        // The recreated screen registers itself last in LocaleHelper.listeners, so the last entry
        // is taken as the new instance.
        SettingsActivity recreatedScreen = (SettingsActivity) LocaleHelper.listeners.get(LocaleHelper.listeners.size() - 1);
        assertTrue(recreatedScreen != activity);
        assertFalse(LocaleHelper.listeners.contains(activity));
        assertEquals("es", recreatedScreen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(List.of("viewer"), recreated);
    }

    @Test
    public void switchOffStopsTheService() {
        assertTrue(activity.binding.serviceSwitch.isChecked());
        activity.binding.serviceSwitch.setChecked(false);
        activity.binding.actionButton.performClick();
        assertFalse(prefs.getBoolean("isRunService", true));
        Intent stopped = shadowOf(activity).getNextStoppedService();
        assertEquals(CopyUrlEventListenService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void noLanguageChosenKeepsTheSavedOne() {
        // With no language picked, apply must keep the saved English.
        activity.binding.actionButton.performClick();
        assertEquals("en", prefs.getString("lang", null));
    }
}
