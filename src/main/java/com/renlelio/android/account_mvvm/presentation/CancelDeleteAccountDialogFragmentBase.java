/*
 * Connects a dialog fragment to Hilt. It builds one component per fragment on first demand, with a
 * double-checked lock, and injects the concrete CancelDeleteAccountDialogFragment once. Its
 * context, layout inflater and ViewModel factory all wrap that component. ensureComponentContext
 * fills componentContext and ownsContext in one step, and getContext decides from both what to
 * return.
 */
package com.renlelio.android.account_mvvm.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.renlelio.android.core.base.dialogs.BaseDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CancelDeleteAccountDialogFragmentBase extends BaseDialogFragment implements GeneratedComponentManager {
  /**
   * Created on first need and never reset, so the same wrapper outlives a detach.
   */
  public ContextWrapper componentContext;

  /**
   * Copy of the get-context fix flag; when true, getContext returns the wrapper even with no base
   * context.
   */
  public boolean ownsContext;

  /**
   * Volatile so a thread passing the outer null check never observes a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps inject to one call even though both onAttach overloads may run for the same attach.
   */
  public boolean injected = false;

  public CancelDeleteAccountDialogFragmentBase() {
  }

  public CancelDeleteAccountDialogFragmentBase(int contentLayoutId) {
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
    // Before attach or after detach the base context is null, and null is returned unless
    // ownsContext holds.
    if (super.getContext() == null && !ownsContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reuse of this instance with another activity: an existing wrapper must resolve to
    // the activity now attaching.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      // Flipped before inject so a repeated onAttach cannot inject twice.
      injected = true;
      ((CancelDeleteAccountDialogInjector) this.generatedComponent()).inject((CancelDeleteAccountDialogFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((CancelDeleteAccountDialogInjector) this.generatedComponent()).inject((CancelDeleteAccountDialogFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater's context carries this fragment, so views inflated for the dialog can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt ViewModels come from the component, and everything else goes to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ownsContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
