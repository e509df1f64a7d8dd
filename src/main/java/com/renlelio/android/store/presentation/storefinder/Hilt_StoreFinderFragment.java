/*
 * Gives the store-finder fragment an injection component and a matching context wrapper, as a base
 * class under the ViewModel fragment type. The first attach builds the wrapper through
 * ensureComponentManager() and then injects the fragment via the component, no more than once per
 * instance. getContext(), the layout inflater and the default ViewModel factory are all served
 * from that same component, whose manager is built lazily under a lock so all threads share one
 * instance.
 */
package com.renlelio.android.store.presentation.storefinder;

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

public abstract class Hilt_StoreFinderFragment<VM extends androidx.lifecycle.ViewModel> extends ui.fragment.BaseVmFragment<VM> implements GeneratedComponentManager {
  /**
   * Volatile so the lock-free null test in generatedComponent() cannot observe a partly
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Wrapped context returned by getContext(), created in ensureComponentManager().
  public ContextWrapper componentContext;

  /**
   * Set from the framework flag on first attach; while false, getContext() returns null once the
   * host context is cleared.
   */
  public boolean disableGetContextFix;

  /**
   * Set before injection so a second attach, or the other onAttach overload during one attach,
   * does not inject twice.
   */
  public boolean injected = false;

  public Hilt_StoreFinderFragment() {
  }

  public Hilt_StoreFinderFragment(int layoutRes) {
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
   * Runs its body only once; the wrapper and flag from the first host stay for the life of the
   * instance.
   */
  public final void ensureComponentManager() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach the flag defaults to false, so a null host context gives null here.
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
    // Because the wrapper is kept forever, a retained instance attached to a new activity is
    // rejected here rather than served a wrapper for the old one.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentManager();
    // The casts require the component to implement StoreFinderFragmentInjector and this object to
    // be a StoreFinderFragment.
    if (!injected) {
      injected = true;
      ((StoreFinderFragmentInjector) generatedComponent()).injectStoreFinderFragment((StoreFinderFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((StoreFinderFragmentInjector) generatedComponent()).injectStoreFinderFragment((StoreFinderFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper bound to this fragment's component, so views it inflates
    // carry that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
