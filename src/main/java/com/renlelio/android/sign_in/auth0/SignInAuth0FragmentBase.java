/*
 * Connects a fragment to Hilt: the first attach wraps the host context, creates a
 * FragmentComponentManager on demand and injects through SignInAuth0FragmentEntryPoint. After
 * that, getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory hand out the
 * wrapper or Hilt-backed objects. At runtime the instance must be a SignInAuth0Fragment, since
 * injection casts this to that type.
 */
package com.renlelio.android.sign_in.auth0;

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

public abstract class SignInAuth0FragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  public boolean hasBaseContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SignInAuth0FragmentBase() {}

  public SignInAuth0FragmentBase(int contentLayoutId) {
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
      ((SignInAuth0FragmentEntryPoint)generatedComponent()).inject((SignInAuth0Fragment)this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // androidx's onAttach(Context) already calls onAttach(Activity) when a host activity exists,
    // so in that case injection has run by now and the flag skips it.
    if (!injected) {
      injected = true;
      ((SignInAuth0FragmentEntryPoint)generatedComponent()).inject((SignInAuth0Fragment)this);
    }
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      // The wrapper is made only once and a later attach reuses it, which is why
      // onAttach(Activity) checks that the activity still matches.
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
    // Before attach, with the fix flag unset, this reports no context. Once a wrapper exists it is
    // still returned after detach if hasBaseContext is true.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this inflater see the Hilt wrapper as their context rather than the plain
    // host one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
