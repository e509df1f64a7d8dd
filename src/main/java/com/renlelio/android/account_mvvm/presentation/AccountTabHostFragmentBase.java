/*
 * Connects a fragment to Hilt. It lazily builds one component per fragment and injects the
 * concrete AccountTabHostFragment once, on the first attach. Its context, layout inflater and
 * ViewModel factory all carry that component. ensureComponentContext sets componentContext and
 * ownsContext together, and getContext reads both.
 */
package com.renlelio.android.account_mvvm.presentation;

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

public abstract class AccountTabHostFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
  /**
   * Wrapper around the host context; once set it is never cleared, so every later getContext
   * returns this same object.
   */
  public ContextWrapper componentContext;

  /**
   * Holds the FragmentGetContextFix flag read when the wrapper was made; when true, getContext
   * keeps returning the wrapper after the base context is gone.
   */
  public boolean ownsContext;

  /**
   * Volatile so the unsynchronized first check in generatedComponent sees a fully constructed
   * manager from any thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads can run during one attach, so this flag keeps inject to a single call
   * for the fragment's lifetime.
   */
  public boolean injected = false;

  public AccountTabHostFragmentBase() {
  }

  public AccountTabHostFragmentBase(int contentLayoutId) {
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
    // A null base context (before attach or after detach) yields null unless ownsContext is true.
    if (super.getContext() == null && !ownsContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if a wrapper already exists for a different activity, which happens when one instance
    // is reattached to a new host.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      // Set before injecting so the other overload, or any later attach, skips injection.
      injected = true;
      ((AccountTabHostFragmentInjector) this.generatedComponent()).inject((AccountTabHostFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((AccountTabHostFragmentInjector) this.generatedComponent()).inject((AccountTabHostFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context that carries the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt ViewModels are created through the component; any other ViewModel falls back to the
    // superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ownsContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
