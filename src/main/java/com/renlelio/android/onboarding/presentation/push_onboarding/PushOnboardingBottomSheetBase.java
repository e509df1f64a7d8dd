/*
 * Hilt base for the push onboarding bottom sheet. On attach it builds the context wrapper once,
 * then injects the subclass through a FragmentComponentManager that generatedComponent() creates
 * on first use. getContext() and onGetLayoutInflater() return contexts wrapped around this
 * fragment.
 */
package com.renlelio.android.onboarding.presentation.push_onboarding;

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
import com.renlelio.android.core.base.dialogs.BaseBottomSheetDialogFragment;

/**
 * Base class holding the Hilt injection code for {@link PushOnboardingBottomSheetDialogFragment}.
 */
public abstract class PushOnboardingBottomSheetBase extends BaseBottomSheetDialogFragment implements
    GeneratedComponentManager {

  /**
   * Built once by ensureContextWrapper from the host context and returned by getContext().
   */
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext() returns the wrapper even once the host context is null; it is set only
   * together with the wrapper.
   */
  public boolean disableGetContext;

  /**
   * Volatile so that the unlocked read in generatedComponent() sees a complete manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads and never cleared here, so injection runs at most once per
   * instance.
   */
  public boolean injected = false;

  public PushOnboardingBottomSheetBase() {
  }

  public PushOnboardingBottomSheetBase(int contentLayId) {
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
    // Before any wrapper exists, disableGetContext is still false, so a null host context returns
    // null.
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
    // Passes only if no wrapper exists yet or FragmentComponentManager.findActivity(wrapper) is this same activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Called after the state check; an existing wrapper is kept as is.
    ensureContextWrapper();
    // Injects this fragment only once.
    if (!injected) {
      // Set before the call, so a later attach skips injection even if it throws; the casts fail
      // if generatedComponent() or this has another type.
      injected = true;
      ((PushOnboardingBottomSheetInjector) generatedComponent()).injectPushOnboarding(
          (PushOnboardingBottomSheetDialogFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    // No same-activity check is made here, unlike the Activity overload.
    super.onAttach(context);
    ensureContextWrapper();
    // Injects this fragment only once.
    if (!injected) {
      injected = true;
      ((PushOnboardingBottomSheetInjector) generatedComponent()).injectPushOnboarding(
          (PushOnboardingBottomSheetDialogFragment) this);
    }
  }

  /**
   * Calls super.getContext() because getContext() itself calls this method; the wrapper and flag
   * are fixed from the first host seen.
   */
  public final void ensureContextWrapper() {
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
    // A new wrapper is built for each inflater, separate from the contextWrapper field.
    return cachedInflater.cloneInContext(FragmentComponentManager.createContextWrapper(cachedInflater, this));
  }
}
