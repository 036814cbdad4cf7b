/*
 * Abstract fragment component type combining the download and history fragment injectors with the
 * Hilt fragment and view model factory entry points.
 */
package app.di;

import app.download.FragmentInjector;

import app.fragment.HistoryInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements FragmentInjector,
        HistoryInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
