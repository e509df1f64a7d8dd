/*
 * Gives the advent calendar fragment a Hilt component, created lazily under a lock and used to
 * inject the concrete AdventCalendarFragment on its first attach. Context, inflater and ViewModel
 * factory are each wrapped so code below the fragment reaches the same component.
 * ensureComponentContext must run before the wrapper is read, and it stores the fix flag alongside
 * it.
 */
package com.renlelio.android.account_mvvm.presentation.advent_calendar;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.fragment.BaseVmFragment;

public abstract class AdventCalendarFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
  /**
   * Built on first need and never cleared, so getContext keeps returning this one wrapper.
   */
  public ContextWrapper componentContext;

  /**
   * Snapshot of the get-context fix flag; when true, the wrapper is still returned after the base
   * context becomes null.
   */
  public boolean ownsContext;

  /**
   * Volatile for the double-checked creation in generatedComponent: without it another thread
   * could see a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * A single attach can reach both onAttach overloads; this flag makes sure injection happens
   * once.
   */
  public boolean injected = false;

  public AdventCalendarFragmentBase() {
  }

  public AdventCalendarFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // A missing base context means not attached; null is returned in that case unless ownsContext
    // is true.
    if (super.getContext() == null && !ownsContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must point at the same activity; a retained instance attached to a new
    // activity fails here.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      // Set before the call so re-entry through the other overload skips injection.
      injected = true;
      ((AdventCalendarInjector) this.generatedComponent()).inject((AdventCalendarFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((AdventCalendarInjector) this.generatedComponent()).inject((AdventCalendarFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context carrying this fragment and therefore its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes Hilt ViewModels through the component and leaves all others to the superclass
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ownsContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
