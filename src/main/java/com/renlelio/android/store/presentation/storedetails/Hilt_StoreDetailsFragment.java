/*
 * Gives the store-details fragment an injection component and a context wrapper bound to it, as a
 * base class under the ViewModel fragment type. The first attach builds the wrapper in
 * ensureComponentManager() and injects the fragment through the component, at most once per
 * instance. getContext(), the layout inflater and the default ViewModel factory all use that same
 * component, whose manager is created lazily under a lock so concurrent callers share one
 * instance.
 */
package com.renlelio.android.store.presentation.storedetails;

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

public abstract class Hilt_StoreDetailsFragment<VM extends androidx.lifecycle.ViewModel> extends ui.fragment.BaseVmFragment<VM> implements GeneratedComponentManager {
  /**
   * Volatile so a thread passing the unlocked null check in generatedComponent() sees a completely
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Wrapped context returned by getContext(), created in ensureComponentManager().
  public ContextWrapper componentContext;

  /**
   * Taken from the framework flag on first attach; while false, getContext() returns null after
   * the host context goes away.
   */
  public boolean disableGetContextFix;

  /**
   * Flipped before injecting so a repeat attach, or the other onAttach overload in the same
   * attach, does not inject again.
   */
  public boolean injected = false;

  public Hilt_StoreDetailsFragment() {
  }

  public Hilt_StoreDetailsFragment(int layoutRes) {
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
   * Only the first call builds the wrapper and reads the flag; later hosts do not replace them.
   */
  public final void ensureComponentManager() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // The flag is still false before the first attach, so a null host context returns null here.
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
    // The wrapper is never rebuilt, so attaching a retained instance to a different activity fails
    // here instead of keeping a stale wrapper.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentManager();
    // The casts require the component to implement StoreDetailsFragmentInjector and this object to
    // be a StoreDetailsFragment.
    if (!injected) {
      injected = true;
      ((StoreDetailsFragmentInjector) generatedComponent()).injectStoreDetailsFragment((StoreDetailsFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((StoreDetailsFragmentInjector) generatedComponent()).injectStoreDetailsFragment((StoreDetailsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone of the inflater whose context wraps it with this fragment's component, used
    // for the fragment's views.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
