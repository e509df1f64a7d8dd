/*
 * Gives the shops fragment an injection component and a context wrapper tied to it, as a base
 * class under the ViewModel fragment type. On first attach, ensureComponentManager() builds the
 * wrapper, then the fragment is injected through the component once per instance. getContext(),
 * the layout inflater and the default ViewModel factory all go through that same component, which
 * is created lazily and may be reached from any thread.
 */
package com.renlelio.android.store.presentation.shops;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ShopsFragment<VM extends androidx.lifecycle.ViewModel> extends ui.fragment.BaseVmFragment<VM> implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked null test in generatedComponent() sees a fully built manager
   * written by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Wrapped context returned by getContext(), created in ensureComponentManager().
  public ContextWrapper componentContext;

  /**
   * Read from the framework flag on first attach; while false, getContext() returns null once the
   * host context is gone.
   */
  public boolean disableGetContextFix;

  /**
   * Set before injecting, so a later attach, or the second onAttach overload in the same attach,
   * skips injection.
   */
  public boolean injected = false;

  public Hilt_ShopsFragment() {
  }

  public Hilt_ShopsFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Builds the wrapper only on the first call; later calls keep the first wrapper and flag even if
   * the host changes.
   */
  public final void ensureComponentManager() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach the flag is still false, so a null host context yields null here.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentManager();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Since the wrapper is built only once, a reattach to another activity would keep the old one;
    // this check fails in that case.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentManager();
    // The casts need the component to implement ShopsFragmentInjector and this instance to be a
    // ShopsFragment.
    if (!injected) {
      injected = true;
      ((ShopsFragmentInjector) generatedComponent()).injectShopsFragment((ShopsFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((ShopsFragmentInjector) generatedComponent()).injectShopsFragment((ShopsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper so views inflated for this fragment get a context tied to
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
