/*
 * Hooks ContactAddressesFragment into Dagger Hilt. onAttach wraps the host context, creates a
 * FragmentComponentManager on first need, and injects the fragment through that component exactly
 * once. The context from getContext, the inflater from onGetLayoutInflater and the default
 * ViewModel factory all pass through Hilt's wrapper or factory, so everything built here sees the
 * fragment's component. The manager is created under a lock and reused afterwards.
 * componentContext is built only while still null. The injection call casts this to
 * ContactAddressesFragment, so only that subclass can extend this type.
 */
package com.renlelio.android.account.contact_addresses;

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

public abstract class HiltContactAddressesFragment<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile so that the fast-path null check in generatedComponent never sees a half-built
     * manager from another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * False until initializeComponentContext reads the FragmentGetContextFix flag; when true,
     * getContext builds and returns the wrapper even with a null base context.
     */
    public boolean disableGetContext;
    public final Object componentManagerLock;
    /**
     * Keeps injection to a single run across both onAttach overloads and any repeated attach.
     */
    public boolean injected;
    
    public HiltContactAddressesFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    
    public HiltContactAddressesFragment(final int n) {
        super(n);
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    
    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once a manager exists; the second, inside the lock, stops
        // two threads that both saw null from creating two managers.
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
        // Returns null when there is no base context and the fix flag is off, instead of building
        // a wrapper around nothing.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        // Builds the wrapper if this runs before onAttach; later calls get the same instance back.
        this.initializeComponentContext();
        return (Context)this.componentContext;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base factory to Hilt's fragment factory, so the default ViewModel provider can
        // create ViewModels from this component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Reads super.getContext(), because this.getContext() would call back into this
            // method.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        boolean b = true;
        // Only an existing wrapper whose activity differs from the attaching one gives false. The
        // first attach always passes true to Preconditions.checkState.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            b = false;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Comes after the activity check, so on a first attach the wrapper wraps the activity now
        // attaching.
        this.initializeComponentContext();
        if (!this.injected) {
            // Set before injecting, so a nested attach during injection sees true and does not
            // inject again.
            this.injected = true;
            ((ContactAddressesFragmentInjector)this.generatedComponent()).injectContactAddressesFragment((ContactAddressesFragment)this);
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // No activity-match check here; this overload only makes sure the wrapper exists before
        // injecting.
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ContactAddressesFragmentInjector)this.generatedComponent()).injectContactAddressesFragment((ContactAddressesFragment)this);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a component-aware context, so views inflated for this fragment
        // resolve through its Hilt component.
        return layoutInflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
