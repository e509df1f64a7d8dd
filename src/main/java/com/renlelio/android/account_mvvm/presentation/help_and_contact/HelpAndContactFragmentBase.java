/*
 * Wires the help and contact fragment into Hilt. A per-fragment component is created on demand,
 * behind a double-checked lock, and injects the concrete HelpAndContactFragment on the first
 * attach. Context, layout inflater and ViewModel factory are all wrapped to carry that component.
 * ensureComponentContext records the wrapper and the fix flag at the same moment, and getContext
 * decides from both.
 */
package com.renlelio.android.account_mvvm.presentation.help_and_contact;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import ui.fragment.BaseVmFragment;

public abstract class HelpAndContactFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
  /**
   * Created once and never cleared, so repeated getContext calls return the same wrapper.
   */
  public ContextWrapper componentContext;

  /**
   * Stores the get-context fix flag; when true, getContext still returns the wrapper with no base
   * context.
   */
  public boolean ownsContext;

  /**
   * Volatile so a reader skipping the lock still sees a completely built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards against double injection, since one attach can pass through both onAttach overloads.
   */
  public boolean injected = false;

  public HelpAndContactFragmentBase() {
  }

  public HelpAndContactFragmentBase(int contentLayoutId) {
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
    // Null base context means not attached; null is returned then unless ownsContext is true.
    if (super.getContext() == null && !ownsContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must belong to the activity now attaching, otherwise the instance was
    // carried over to another host and this fails.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      // Set ahead of inject so no second call occurs.
      injected = true;
      ((HelpAndContactInjector) this.generatedComponent()).inject((HelpAndContactFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((HelpAndContactInjector) this.generatedComponent()).inject((HelpAndContactFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context from which this fragment's component can be reached.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt ViewModels are created from the component; other types go to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ownsContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
