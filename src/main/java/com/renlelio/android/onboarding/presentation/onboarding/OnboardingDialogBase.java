package com.renlelio.android.onboarding.presentation.onboarding;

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

public abstract class OnboardingDialogBase extends BaseDialogFragment implements GeneratedComponentManager {
  /**
   * Context wrapper returned by getContext().
   */
  public ContextWrapper contextWrapper;

  // When true, getContext() keeps returning the wrapper even if the host context is null.
  public boolean disableGetContext;

  /**
   * Volatile so a thread that sees it non-null in the unlocked check also sees a fully built
   * object.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads, so injection runs once per instance.
   */
  public boolean injected = false;

  public OnboardingDialogBase() {
  }

  public OnboardingDialogBase(int contentLayId) {
    super(contentLayId);
  }

  // Creates the component manager on first use, guarded by double-checked locking.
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
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes only if no wrapper exists yet or FragmentComponentManager.findActivity(wrapper) is this same activity; contextWrapper
    // is never replaced.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    // Injects this fragment only once.
    if (!injected) {
      // Set before the call, so a later attach skips injection even if it throws; the casts fail
      // if generatedComponent() or this has another type.
      injected = true;
      ((OnboardingDialogInjector) generatedComponent()).injectOnboardingDialog((
          OnboardingDialogFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Injects this fragment only once.
    if (!injected) {
      injected = true;
      ((OnboardingDialogInjector) generatedComponent()).injectOnboardingDialog((
          OnboardingDialogFragment) this);
    }
  }

  public final void ensureContextWrapper() {
    // Runs once: both fields come from the same super.getContext() and are never recomputed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cachedInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones rather than changing the inflater from super, with a new wrapper each call.
    return cachedInflater.cloneInContext(FragmentComponentManager.createContextWrapper(cachedInflater, this));
  }
}
