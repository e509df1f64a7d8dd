/*
 * Lets a ChangeIconConfirmationDialogFragment receive its dependencies from Hilt. Either onAttach
 * overload builds a context wrapper tied to this fragment, then injects through the component that
 * generatedComponent creates on first use. getContext returns that same wrapper, and the layout
 * inflater and default ViewModel factory are swapped for versions built on it. Because
 * componentContext and injected are never reset, a later attach reuses the first wrapper and skips
 * injection.
 */
package com.renlelio.android.app_settings.presentation.icon.dialog;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.renlelio.android.core.base.dialogs.BaseDialogFragment;

public abstract class ChangeIconConfirmationDialogFragmentBase extends BaseDialogFragment
    implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  public boolean usesCustomContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ChangeIconConfirmationDialogFragmentBase() {
  }

  public ChangeIconConfirmationDialogFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initializeComponentContext() {
    // The body runs only once: later calls see a non-null componentContext and keep the first
    // wrapper and flag value.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      usesCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context this returns null unless usesCustomContext is true; that flag is only
    // ever set alongside the wrapper, so in that case the cached wrapper comes back.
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
    Preconditions.checkState(componentContextLocal == null || FragmentComponentManager.findActivity(componentContextLocal) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      // The flag goes up before the inject call, so a second onAttach, or an exception from
      // injection, never leads to a second attempt; the cast below also requires this object to be
      // a ChangeIconConfirmationDialogFragment.
      injected = true;
      ((ChangeIconConfirmationDialogFragmentComponent) generatedComponent()).injectChangeIconConfirmationDialogFragment(ChangeIconConfirmationDialogFragment.class.cast(this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((ChangeIconConfirmationDialogFragmentComponent) generatedComponent()).injectChangeIconConfirmationDialogFragment(ChangeIconConfirmationDialogFragment.class.cast(this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapper around the inflater's own context that is tied to this
    // fragment, instead of the bare host context.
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
