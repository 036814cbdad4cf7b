package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.d0_2;

import app.check.StateChecks;
import app.component.ComponentHolder;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

// Base fragment that holds the Hilt component and injects the history fragment
public abstract class BaseHiltFragment extends n_2
    implements ComponentHolder {

  /**
   * Created lazily from super.L() on first use and reused afterwards.
   */
  public ContextWrapper componentContext;
  /**
   * Both j0 and k0 call inject; this flag limits injection to once.
   */
  public boolean injected = false;
  /**
   * Volatile so the double-checked creation in component() publishes a fully built manager.
   */
  public volatile f_2 componentManager;
  public final Object componentLock = new Object();

  // Inflater bound to the component context
  @Override
  public LayoutInflater r0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.r0(savedInstanceState);
    return LayoutInflater.from(
        new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  // Wraps the default view model factory for Hilt
  @Override
  public d0_2.b_2 t() {
    return ViewModelFactories.fragmentFactory(
        this, super.t());
  }

  @Override
  public void j0(Activity activity) {
    T = true;
    // Unwrap the component context down to its activity
    Context context = componentContext;
    // Stops at the first Activity or at a context that is not a wrapper.
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    // Passes when no context exists yet or when the existing one resolves to this same activity.
    // Attaching to a different activity fails the check.
    boolean z = componentContext == null ||
                 context == activity;
    StateChecks.check(z,
          "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();

    inject();
  }

  @Override
  public void k0(Context context) {
    super.k0(context);
    ensureContext();

    inject();
  }

  @Override
  public Context L() {
    // Returns null only when there is no host context and no wrapper yet.
    if (super.L() == null && componentContext == null)
      return null;

    ensureContext();
    return componentContext;
  }

  public final void ensureContext() {
    if (componentContext == null) {
      Context parentContext = super.L();
      componentContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
    }
  }

  public void inject() {
    if (!injected) {
      // Set before injecting so a reentrant call cannot inject twice. The cast limits this to
      // HistoryFragment.
      injected = true;

      ((HistoryInjector) component()).inject((HistoryFragment) this);
    }
  }

  @Override
  public final Object component() {
    if (componentManager == null)
      synchronized (componentLock) {
        if (componentManager == null)
          componentManager = new f_2(this);
      }

    return componentManager.p();
  }
}
