/*
 * Hilt base for the download fragment. It wraps the fragment's context and layout inflater so they
 * carry the fragment's component, builds that component lazily, and injects dependencies on first
 * attach. Both onAttach overloads set up the wrapper before injecting. Injection casts this to
 * DownloadFragment, so only that subclass can extend it.
 */
package app.download;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    // ContextWrapper for the component manager to use
    public ContextWrapper contextWrapper;

    // Injected status
    public boolean injected = false;

    // Holder of the component
    public volatile FragmentComponentManager componentManager;

    // Used to guard the componentManager
    public final Object componentManagerLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Unwrap the existing wrapper down to the Activity it was created for
        Context context = wrapper;
        if (context != null) {
            // The loop stops at the first Activity, or at a context that is not a wrapper.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        // If a wrapper already exists, unwrapping it must reach the Activity now attaching.
        // Otherwise checkState throws, rejecting a fragment re-attached to a different Activity.
        Preconditions.checkState(
                wrapper == null
                        || context == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Before attachment, with no wrapper yet, this returns null like a plain Fragment instead
        // of wrapping a null context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    // Lazily creates the component manager, guarded by double-checked locking.
    @Override
    public final Object generatedComponent() {
        // Because componentManager is volatile, this unlocked first read sees a fully built
        // instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // The wrapper is created once and later calls keep it, which is why onAttach(Activity)
        // checks that it still matches.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that exposes the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Injects this fragment's dependencies the first time it is called.
     */
    public void injectOnce() {
        if (!injected) {
            // The flag is set before inject runs, so a repeat call during injection does not
            // inject twice.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((DownloadFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so this fragment's view models can receive injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
