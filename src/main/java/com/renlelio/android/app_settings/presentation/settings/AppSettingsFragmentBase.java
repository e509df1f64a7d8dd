/*
 * Supplies AppSettingsFragment with Hilt injection and a fragment-scoped context. The first attach
 * builds and caches a wrapper around the host context. generatedComponent then yields a component,
 * created once behind componentLock, that injects the fragment. That cached wrapper backs
 * getContext and the layout inflater, and the default ViewModel factory is replaced by a Hilt
 * factory built over the superclass one.
 */
package com.renlelio.android.app_settings.presentation.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ui.fragment.BaseVmFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class AppSettingsFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM>
    implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  public boolean usesCustomContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public AppSettingsFragmentBase() {
  }

  public AppSettingsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      // Evaluated only when the wrapper is first built; getContext reads it to decide whether to
      // keep returning the wrapper once the host context is null.
      usesCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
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
    // Stops one instance from being reused in two activities: a cached wrapper whose activity
    // differs from the new one makes checkState throw.
    Preconditions.checkState(componentContextLocal == null || FragmentComponentManager.findActivity(componentContextLocal) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AppSettingsFragmentComponent) generatedComponent()).injectAppSettingsFragment(AppSettingsFragment.class.cast(this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AppSettingsFragmentComponent) generatedComponent()).injectAppSettingsFragment(AppSettingsFragment.class.cast(this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed in as the delegate for the Hilt factory that is returned.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked read skips locking once the manager exists, and the second read under the lock
    // stops two threads that both saw null from building two managers.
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
