/*
 * Gives ReportDetailsFragment Hilt injection on top of BaseVmFragment. During onAttach it creates
 * a ContextWrapper tied to this fragment and then injects once through ReportDetailsInjector. The
 * component comes from a FragmentComponentManager built lazily under componentLock. getContext and
 * onGetLayoutInflater return or use that wrapper. The default ViewModel factory is routed through
 * DefaultViewModelFactories.
 */
package com.renlelio.android.review.presentation.dialog.report_details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ui.fragment.BaseVmFragment;

import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ReportDetailsFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
  /**
   * Volatile so the first check in generatedComponent reads a fully published manager or null.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set first and never cleared, so however many times onAttach runs, the injector is called once.
   */
  public boolean injected = false;

  /**
   * Built on the first ensureComponentContext call and shared by every later attach and
   * getContext.
   */
  public ContextWrapper componentContext;

  public boolean usesWrappedContext;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed for Hilt to wrap.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public ReportDetailsFragmentBase() {
    super();
  }

  public ReportDetailsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** Returns the wrapped context; null while detached unless the wrapper is always used. */
  @Override
  public final Context getContext() {
    // Example: if no attach has happened yet, both checks pass and null is returned. If a wrapper
    // exists and usesWrappedContext is true, a detached fragment still receives that wrapper.
    if (super.getContext() == null && !usesWrappedContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  public final void ensureComponentContext() {
    // Later calls are no-ops, so the flag records what the first host context reported.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      this.usesWrappedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the wrapper as their context because the inflater is cloned into it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different activity.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    // Stops a second injection when both overloads run for one attach. The casts throw
    // ClassCastException unless this is a ReportDetailsFragment and the component implements
    // ReportDetailsInjector.
    if (!injected) {
      injected = true;
      ((ReportDetailsInjector) generatedComponent()).injectReportDetails((ReportDetailsFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((ReportDetailsInjector) generatedComponent()).injectReportDetails((ReportDetailsFragment) this);
    }
  }

  /** Lazily creates the component manager with double-checked locking. */
  @Override
  public final Object generatedComponent() {
    // After the first creation, the outer check avoids taking the lock. The inner check under
    // componentLock keeps creation to one manager if threads race.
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
