/*
 * Covers the main screen: its two tabs kept in step with the pager, the first-start flags in the
 * "uinfo" preferences and the clipboard service they control, the settings menu, the language
 * listener list across recreation, and the saved language being applied. Each test gets a fresh
 * Robolectric application, so preferences written in one test do not carry into another.
 */
package com.beltanex.ingrabber.ui.main_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;


import com.beltanex.ingrabber.R;
import com.beltanex.ingrabber.services.CopyUrlEventListenService;
import com.beltanex.ingrabber.ui.settings.SettingsActivity;

import locale.LocaleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds the activity through resume and idles the main looper, so pager pages and posted work
     * exist before the test inspects them.
     */
    private MainActivity open() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void showsTwoTabsKeptInStepWithThePager() {
        MainActivity activity = open();
        assertEquals(2, activity.binding.tabLayout.getTabCount());
        assertEquals(activity.getString(R.string.download_tab_title), activity.binding.tabLayout.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.history_tab_title), activity.binding.tabLayout.getTabAt(1).getText());

        // Both directions are checked. Selecting a tab moves the pager, and moving the pager,
        // followed by an idle, selects the matching tab.
        activity.binding.tabLayout.getTabAt(1).select();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        activity.binding.viewPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.binding.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void firstStartStartsTheServiceAndWritesTheFlags() {
        // With no saved flags this counts as a first start. The screen should start the clipboard
        // service and leave isFirstTime false and isRunService true.
        MainActivity activity = open();
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(CopyUrlEventListenService.class.getName(), service.getComponent().getClassName());
        SharedPreferences prefs = activity.getSharedPreferences("uinfo", 0);
        assertFalse(prefs.getBoolean("isFirstTime", true));
        assertTrue(prefs.getBoolean("isRunService", false));
    }

    @Test
    public void laterStartWithTheServiceOffStartsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so both flags are stored before the activity reads them.
        app.getSharedPreferences("uinfo", 0).edit().putBoolean("isFirstTime", false).putBoolean("isRunService", false).commit();
        MainActivity activity = open();
        assertNull(shadowOf(activity).getNextStartedService());
        assertFalse(app.getSharedPreferences("uinfo", 0).getBoolean("isRunService", true));
    }

    @Test
    public void settingsMenuOpensSettings() {
        MainActivity activity = open();
        // A RoboMenuItem carrying the settings id goes straight to onOptionsItemSelected, which
        // should return true and start SettingsActivity.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.settings)));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recreatedScreenLeavesTheLanguageListeners() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity old = controller.get();
        // recreate destroys the old instance and builds a new one. The old one must leave
        // LocaleHelper.listeners and the new one must join it.
        controller.recreate();
        assertFalse(LocaleHelper.listeners.contains(old));
        assertTrue(LocaleHelper.listeners.contains(controller.get()));
    }

    @Test
    public void savedLanguageIsTheScreensLanguage() {
        // A saved "es" must become the first locale in the activity's resources configuration.
        RuntimeEnvironment.getApplication().getSharedPreferences("uinfo", 0).edit().putString("lang", "es").commit();
        MainActivity activity = open();
        assertEquals("es", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
