/*
 * Hooks a fragment into Hilt. On first attach it wraps the host context, lazily builds a
 * FragmentComponentManager and injects the fragment through SearchFragmentEntryPoint. After that,
 * getContext, the layout inflater and the default ViewModel factory all go through that wrapper or
 * the component. At runtime the instance must be a SearchFragment, because injection casts this to
 * it.
 */
package com.renlelio.android.search.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.fragment.BaseVmFragment;

public abstract class SearchFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
  /**
   * Wrapper around the host context, built once by ensureComponentContext and kept for the
   * fragment's life; null until the first attach.
   */
  public ContextWrapper componentContext;

  /**
   * Set to the result of isFragmentGetContextFixDisabled when the wrapper is made; when true,
   * getContext keeps returning the wrapper after the base context is gone.
   */
  public boolean hasBaseContext;

  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SearchFragmentBase() {}

  public SearchFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A fragment must not be attached again to a different activity
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((SearchFragmentEntryPoint)generatedComponent()).inject((SearchFragment)this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // Both onAttach overloads can run for one attach, since the androidx Context overload calls
    // the Activity one when there is a host activity; this flag limits injection to a single call.
    if (!injected) {
      injected = true;
      ((SearchFragmentEntryPoint)generatedComponent()).inject((SearchFragment)this);
    }
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
