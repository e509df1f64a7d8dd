package com.renlelio.android.content;

import hiltmanagers.FragmentComponentManager;
import hiltmanagers.FragmentContextHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import hiltcomponents.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import ui.fragment.BaseVmFragment;
import hiltcontexts.ActivityContextCheck;
import hiltviewmodels.HiltViewModelFactories;

/**
 * Hilt base for WebViewContentFragment. Unlike the checkout bases, the context, attach and
 * inflater methods can be overridden.
 */
public abstract class WebViewContentFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    public boolean injected;
    public boolean hasHiltContext;

    /**
     * Hilt infrastructure code.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public FragmentContextHolder.ContextWrapper2 contextWrapper;

    public WebViewContentFragmentBase() {
        injected = false;
    }

    /**
     * Required implementation of {@code generatedComponent()}.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Creation is synchronised so concurrent callers share one manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null before attach unless a Hilt context was recorded. An override must keep returning
        // the wrapper, or Hilt lookups lose their context.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Required implementation of {@code getDefaultViewModelProviderFactory()}.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Required implementation to set the Context wrapping.
     */
    @Override
    public void onAttach(Context context) {
        // An override that skips this call leaves the wrapper unset and the fragment uninjected.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    /**
     * Required implementation to provide the wrapped context for the layout inflater:
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextHolder.ContextWrapper2(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextHolder.ContextWrapper2(context, this);
            hasHiltContext = ActivityContextCheck.isHiltContext(super.getContext());
        }
    }

    /**
     * Overridable, but an override that does not call this version skips injection. The flag makes
     * repeat calls no-ops.
     */
    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((WebViewContentFragmentInjector) generatedComponent()).injectWebViewContentFragment((WebViewContentFragment) this);
        }
    }

    public WebViewContentFragmentBase(int i) {
        super(i);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextHolder.ContextWrapper2 contextWrapper = this.contextWrapper;
        // True on the first attach or when reattaching to the same activity as the existing
        // wrapper.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        injectFragment();
    }
}
