/*
 * Hilt base class for the gallery fragment that lazily creates a FragmentComponentManager, wraps
 * the host context so the Hilt component can be reached from it, and injects the fragment on
 * attach. Both onAttach overloads build the wrapper through ensureContextWrapper. Guarded by the
 * injected flag, they cast the generated component to GalleryFragmentComponent and inject the
 * fragment as UgcGalleryFragment, so a subclass of any other type fails that cast at attach.
 * getContext, the view-model factory and the layout inflater all go through Hilt wrappers.
 */
package com.renlelio.android.ugc.presentation.gallery;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ui.fragment.BaseVmFragment;

import dagger.hilt.internal.GeneratedComponentManager;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

public abstract class BaseGalleryFragment<VM extends ViewModel>
    extends BaseVmFragment<VM> implements GeneratedComponentManager {
  /**
   * Built once by ensureContextWrapper and reused afterwards. getContext returns it in place of
   * the host's own context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Copied from FragmentGetContextFix when the wrapper is built. When it is true, getContext keeps
   * returning the wrapper even after the base context has become null.
   */
  public boolean isHiltContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Lets injection run once even when both onAttach overloads are called for the same fragment.
   */
  public boolean injected = false;

  public BaseGalleryFragment() {
  }

  public BaseGalleryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked lazy creation. The volatile field is read without the lock, then checked
    // again inside it, so concurrent first calls still create a single manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // A detached fragment reports null unless the flag is set.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default one, so Hilt-provided view models can be created,
    // and the default handles the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The first onAttach to run does the injection, and later calls skip it.
    if (!injected) {
      injected = true;
      ((GalleryFragmentComponent) generatedComponent()).inject((UgcGalleryFragment) this);
    }
  }

  public final void ensureContextWrapper() {
    // Only the first call builds the wrapper. Later calls keep the existing one, even if the host
    // context has changed since.
    if (contextWrapper == null) {
      Context baseActivity = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(baseActivity, this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects a second attach to a different activity than the one the existing wrapper was built
    // on. The first attach passes because the wrapper is still null.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((GalleryFragmentComponent) generatedComponent()).inject((UgcGalleryFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a Hilt wrapper lets views inflated through it reach the fragment's
    // component.
    ContextWrapper localContext = FragmentComponentManager.createContextWrapper(localInflater, this);
    return localInflater.cloneInContext(localContext);
  }
}
