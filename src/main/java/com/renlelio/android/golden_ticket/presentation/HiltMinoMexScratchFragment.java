/*
 * Connects BaseVmFragment, with its view model type VM, to Hilt for MinoMexScratchFragment. Attach
 * sets up a fragment-bound context wrapper and then injects through
 * MinoMexScratchFragmentInjector, guarded so it happens once per instance. Because getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory are final here, the subclass gets the
 * wrapper and Hilt's view model factory without being able to replace them.
 */
package com.renlelio.android.golden_ticket.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.fragment.BaseVmFragment;
import dagger.hilt.internal.Preconditions;

/**
 * Base for MinoMexScratchFragment. It builds its component lazily, wraps its context and
 * injects the subclass once on attach. The casts fail unless this instance is a
 * MinoMexScratchFragment.
 */
public abstract class HiltMinoMexScratchFragment<VM extends ViewModel>
        extends BaseVmFragment<VM>
        implements GeneratedComponentManager {

    public HiltMinoMexScratchFragment() {
    }

    public HiltMinoMexScratchFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Lock-free read after the first creation; the inner check under componentLock makes two
        // racing callers share one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public ContextWrapper componentContext;

    public boolean contextReady;

    @Override
    public final Context getContext() {
        // With no superclass context the method returns null, except when contextReady holds; it
        // is set when Hilt's getContext fix flag is disabled, so the wrapper outlives detach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning rather than reusing the inflater lets the fragment-bound wrapper become the
        // context of the views it inflates.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this)
        );
    }

    public final void initComponentContext() {
        // Only the first call creates the wrapper, so it and contextReady reflect the context of
        // the first attach.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injectionDone) {
            // Both onAttach overloads reach this point; flipping the flag before injecting stops a
            // second injection.
            injectionDone = true;
            ((MinoMexScratchFragmentInjector) generatedComponent()).injectMinoMexScratchFragment((MinoMexScratchFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An earlier wrapper tied to a different activity means this fragment was reattached
        // elsewhere; checkState throws IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            ((MinoMexScratchFragmentInjector) generatedComponent()).injectMinoMexScratchFragment((MinoMexScratchFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate of Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
