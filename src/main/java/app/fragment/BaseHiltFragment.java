package app.fragment;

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

// Base fragment that holds the Hilt component and injects the history fragment
public abstract class BaseHiltFragment extends Fragment
    implements GeneratedComponentManager<Object> {

  /**
   * Created lazily from super.getContext() on first use and reused afterwards.
   */
  public ContextWrapper componentContext;
  /**
   * Both onAttach methods call inject; this flag limits injection to once.
   */
  public boolean injected = false;
  /**
   * Volatile so the double-checked creation in generatedComponent() publishes a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  // Inflater bound to the component context
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Wraps the default view model factory for Hilt
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Unwrap the component context down to its activity
    Context context = componentContext;
    // Stops at the first Activity or at a context that is not a wrapper.
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    // Passes when no context exists yet or when the existing one resolves to this same activity.
    // Attaching to a different activity fails the check.
    Preconditions.checkState(componentContext == null || context == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();

    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();

    inject();
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no host context and no wrapper yet.
    if (super.getContext() == null && componentContext == null)
      return null;

    ensureContext();
    return componentContext;
  }

  public final void ensureContext() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
    }
  }

  public void inject() {
    if (!injected) {
      // Set before injecting so a reentrant call cannot inject twice. The cast limits this to
      // HistoryFragment.
      injected = true;

      ((HistoryInjector) generatedComponent()).inject((HistoryFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null)
      synchronized (componentLock) {
        if (componentManager == null)
          componentManager = new FragmentComponentManager(this);
      }

    return componentManager.generatedComponent();
  }
}
