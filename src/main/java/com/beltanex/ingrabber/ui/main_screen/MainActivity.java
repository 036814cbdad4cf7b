package com.beltanex.ingrabber.ui.main_screen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.beltanex.ingrabber.R;

import java.util.Locale;

import app.di.Initializable;

import databinding.ActivityMainBinding;

import listeners.ScreenCallback;

import locale.LocaleHelper;

import mainscreen.BaseMainActivity;
import mainscreen.MainPagerAdapter;
import mainscreen.MainViewModel;

/** @noinspection deprecation*/
public final class MainActivity extends BaseMainActivity implements Initializable
{

    public ActivityMainBinding binding;

    /**
     * Zero is the private mode for getSharedPreferences, so only this app reads the "uinfo" file.
     */
    public static final int DEFAULT_FLAG = 0;

    public final ActivityResultLauncher<Intent> overlayPermissionLauncher;

    public MainActivity()
    {
        overlayPermissionLauncher = registerForActivityResult(new
                ActivityResultContracts.StartActivityForResult(), new ScreenCallback(this));
    }

    @Override
    public void attachBaseContext(Context newBase)
    {
        // Apply the saved language, falling back to the device language.
        final String langCode = Locale.getDefault().getLanguage();

        // String.valueOf turns a null stored value into the text "null" instead of passing null
        // on.
        newBase = LocaleHelper.applyLocale(newBase,
                String.valueOf(newBase.getSharedPreferences("uinfo", DEFAULT_FLAG)
                        .getString("lang", langCode)));

        // The superclass must receive the localized context so that every resource this activity
        // loads uses the chosen language.
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The content view is set before any use of binding, which is null until this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Obtain the view model and bind it to the layout.
        MainViewModel mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        binding.setViewModel(mainViewModel);
        // A lifecycle owner is needed for LiveData values in the layout to update the views.
        binding.setLifecycleOwner(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        MainPagerAdapter fragmentStateAdapter = new MainPagerAdapter(fragmentManager, lifecycle);

        // Adding only when absent keeps one entry per instance, so a single language change
        // recreates it once.
        if(!LocaleHelper.listeners.contains(this))
        {
            LocaleHelper.listeners.add(this);
        }

        final SharedPreferences sharedPreferences =
                getSharedPreferences("uinfo", DEFAULT_FLAG);

        // On the first start, or when the service is enabled,
        // start the background service & prompt for permissions.
        if(sharedPreferences.getBoolean("isFirstTime", true)
                || sharedPreferences.getBoolean("isRunService", false))
        {
            // The block runs on first launch ("isFirstTime" defaults to true) or while
            // "isRunService" is true. Both flags are written below, so later launches enter only
            // while "isRunService" stays true.
            final Intent intent = new Intent(this,
                    com.beltanex.ingrabber.services.CopyUrlEventListenService.class);

            // Permission is required for services that need to display "on top of other apps".
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                // The permission screen is opened without waiting for its result; the service is
                // started below whether or not it is granted.
                if(!Settings.canDrawOverlays(this))
                {
                    final Uri uri = Uri.parse("package:" + getPackageName());

                    final Intent permissionIntent = new Intent(Settings.
                            ACTION_MANAGE_OVERLAY_PERMISSION, uri);

                    overlayPermissionLauncher.launch(permissionIntent, null);
                }
            }

            // From API 26 a service started while the app may be in the background must be started
            // as a foreground service.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                startForegroundService(intent);
            }
            else
            {
                startService(intent);
            }

            // Now the first-time run is over.
            SharedPreferences.Editor editor =
                    getSharedPreferences("uinfo", DEFAULT_FLAG).edit();
            // apply() writes asynchronously. The two flags go through separate editors but land in
            // the same "uinfo" file.
            editor.putBoolean("isFirstTime", false);
            editor.apply();

            SharedPreferences.Editor serviceEditor =
                    getSharedPreferences("uinfo", DEFAULT_FLAG).edit();
            serviceEditor.putBoolean("isRunService", true);
            serviceEditor.apply();
        }

        // Set the TabLayout and ViewPager2 in Main Activity.
        binding.viewPager.setAdapter(fragmentStateAdapter);

        // Add the Tabs to our TabLayout.
        final TabLayout.Tab downloadTab = binding.tabLayout.newTab();
        // Tabs are added in order, so the download tab takes position 0 and the history tab
        // position 1.
        downloadTab.setText(getString(R.string.download_tab_title));
        binding.tabLayout.addTab(downloadTab);

        final TabLayout.Tab historyTab = binding.tabLayout.newTab();
        historyTab.setText(getString(R.string.history_tab_title));
        binding.tabLayout.addTab(historyTab);

        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            { /* Implement the interface method but do nothing. */ }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            { /* Implement the interface method but do nothing. */ }

            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                if(tab != null)
                {
                    // Null tabs are ignored.
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }
            }
        };

        // Add the Listener to monitor for Tab change
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Add a listener (custom callback) to ViewPager2 to sync the fragment to TabLayout.
        // Such as, when the user swipes left or right to switch between different fragment - sync
        // the tab with this behaviour.

        ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback()
        {
            @Override
            public void onPageSelected(int position)
            {
                // Selecting the tab on each page change keeps the tab row in step with swipes. The
                // tab listener above handles the other direction.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position), true);
            }
        };

        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback);
    }

    /**
     * recreate() runs attachBaseContext again, so the newly saved language takes effect.
     */
    @Override
    public void initialize()
    {
        // Load all the components inside the current activity again to render the changes in UI.
        recreate();
    }

    /** A destroyed screen leaves the language listeners, so it is neither kept nor recreated again. */
    @Override
    public void onDestroy()
    {
        LocaleHelper.listeners.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.action_bar_menu, menu);
        return true;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case R.id.settings:
                startActivity(new Intent(this,
                        com.beltanex.ingrabber.ui.settings.SettingsActivity.class));
                // Returning true marks the item as handled.
                return true;

            default:
                // Unknown items go to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }
}
