/*
 * Hooks an AppIconFragment into Hilt. Attaching wraps the host context, lazily builds a
 * FragmentComponentManager, and asks its component to inject the fragment. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory then hand out that wrapped context or
 * a Hilt ViewModel factory in place of the plain ones. Inflated views and default ViewModels
 * therefore resolve through the same component. Once built, the wrapper is cached for the life of
 * the instance.
 */
package com.renlelio.android.app_settings.presentation.icon;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ui.fragment.BaseVmFragment;
import dagger.hilt.internal.Preconditions;

public abstract class AppIconFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM>
    implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  public boolean usesCustomContext;

  /**
   * Created lazily by generatedComponent with double-checked locking on componentLock; volatile
   * lets a thread that skips the lock see the fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public AppIconFragmentBase() {
  }

  public AppIconFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      usesCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before any attach usesCustomContext is still false, so a null host context yields null
    // instead of a wrapper around null; once the flag is true, the cached wrapper keeps being
    // returned after the host context is gone.
    if (super.getContext() == null && !usesCustomContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContextLocal = componentContext;
    // A wrapper kept from an earlier attach must lead back to this same activity, otherwise
    // checkState throws IllegalStateException.
    Preconditions.checkState(componentContextLocal == null || FragmentComponentManager.findActivity(componentContextLocal) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      // The flag is set before injecting, so injection runs once per instance even when both
      // overloads run or the fragment attaches again, and it is not retried if it throws.
      injected = true;
      ((AppIconFragmentComponent) generatedComponent()).injectAppIconFragment(AppIconFragment.class.cast(this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AppIconFragmentComponent) generatedComponent()).injectAppIconFragment(AppIconFragment.class.cast(this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
}
