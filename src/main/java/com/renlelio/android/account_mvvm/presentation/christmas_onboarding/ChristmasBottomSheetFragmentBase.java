/*
 * Hooks a bottom sheet dialog into Hilt. A per-fragment component is created lazily under a lock
 * and injects the concrete ChristmasBottomSheetDialogFragment on the first attach. The fragment's
 * context, layout inflater and default ViewModel factory are each wrapped to carry that component.
 * componentContext and ownsContext are always set together in ensureComponentContext, which
 * getContext relies on.
 */
package com.renlelio.android.account_mvvm.presentation.christmas_onboarding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.renlelio.android.core.base.dialogs.BaseBottomSheetDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ChristmasBottomSheetFragmentBase extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * Set at most once, on first need; later calls reuse it, including after detach when ownsContext
   * is true.
   */
  public ContextWrapper componentContext;

  /**
   * Result of the get-context fix flag check; true keeps getContext from returning null once the
   * base context is gone.
   */
  public boolean ownsContext;

  /**
   * Volatile so the outer check in generatedComponent only sees a manager once it is fully
   * constructed.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads may fire for one attach; this flag limits injection to one call.
   */
  public boolean injected = false;

  public ChristmasBottomSheetFragmentBase() {
  }

  public ChristmasBottomSheetFragmentBase(int contentLayoutId) {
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
    // A null base context means the sheet is not attached, so null is returned unless ownsContext
    // says otherwise.
    if (super.getContext() == null && !ownsContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if this instance already wraps a different activity, which catches a retained
    // fragment attached to a new host.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      // Flipped first so the second overload, or a later attach, skips inject.
      injected = true;
      ((ChristmasBottomSheetInjector) this.generatedComponent()).inject((ChristmasBottomSheetDialogFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((ChristmasBottomSheetInjector) this.generatedComponent()).inject((ChristmasBottomSheetDialogFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for the sheet get a context that leads back to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt ViewModels are built via the component, and the superclass factory handles the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ownsContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
