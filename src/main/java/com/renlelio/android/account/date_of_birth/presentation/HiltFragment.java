/*
 * Gives a view-model fragment Hilt injection for DateOfBirthFragment. On attach it wraps the host
 * context once, lazily builds one component manager under a lock, and injects the fragment a
 * single time. getContext and the layout inflater then hand out the wrapped context, and view
 * models are created through Hilt's default factories.
 */
package com.renlelio.android.account.date_of_birth.presentation;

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

public abstract class HiltFragment<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context when the wrapper is built; when false, getContext returns null
     * while the fragment has no host context.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Set before inject runs, so whichever onAttach overload comes first injects and the other
     * skips.
     */
    public boolean injected = false;

    public HiltFragment() {
    }

    public HiltFragment(int i6) {
        super(i6);
    }

    /**
     * Only the first call builds the wrapper and reads the flag; later calls return at once.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's usual default factory with Hilt's, so view models can be created by
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The cast below only works when the concrete fragment is a DateOfBirthFragment; any other
        // subclass fails here with a ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((DateOfBirthFragmentInjector) generatedComponent()).inject((DateOfBirthFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get the wrapped context, so they can reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ContextWrapper existingContext = this.componentContext;
        // A second attach whose wrapper points to a different activity fails the check below,
        // since the component would stay tied to the old activity.
        if (existingContext != null && FragmentComponentManager.findActivity(existingContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DateOfBirthFragmentInjector) generatedComponent()).inject((DateOfBirthFragment) this);
        }
    }
}
