/*
 * Groups the main and settings screen injectors with the Hilt activity, view model factory and
 * fragment builder entry points into one abstract activity component type, which
 * ActivityComponentImpl extends.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import mainscreen.MainActivityInjector;

import settingsscreen.SettingsActivityInjector;

public abstract class ActivityComponentBase implements MainActivityInjector, SettingsActivityInjector,
        ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
