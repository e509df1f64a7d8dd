/*
 * Hooks AddressFormFragment into Dagger Hilt. On attach it wraps the host context, creates a
 * FragmentComponentManager if none exists yet, and asks that component to inject the fragment
 * once. getContext, onGetLayoutInflater and the default ViewModel factory all go through the same
 * Hilt wrapper or factory, so views and ViewModels resolve against this fragment's component. The
 * component manager is created under a lock and shared by later calls. componentContext is built
 * only while it is still null. Subclasses must be AddressFormFragment, because the injection call
 * casts this to that type.
 */
package com.renlelio.android.account.address_form;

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

public abstract class HiltAddressFormFragment<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Stays false until the wrapper is built, then takes the FragmentGetContextFix flag read from
     * the base context; when true, getContext goes on even while the base context is null.
     */
    public boolean disableGetContext;
    public final Object componentManagerLock;
    /**
     * Makes the injection happen once, whichever onAttach overload runs first and however often
     * attach repeats.
     */
    public boolean injected;
    
    public HiltAddressFormFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    
    public HiltAddressFormFragment(final int n) {
        super(n);
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two racing threads from each creating one.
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
        // With no base context and the flag unset, as before any attach, this returns null instead
        // of wrapping a null context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        // Builds the wrapper if a caller gets here before onAttach; every later call returns that
        // same wrapper.
        this.initializeComponentContext();
        return (Context)this.componentContext;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory with Hilt's fragment factory, so ViewModels from the default
        // provider can be built from this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() rather than this.getContext(), which would call back into
            // this method.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        boolean b = true;
        // b turns false only when an existing wrapper belongs to a different activity than the one
        // now attaching. A first attach always passes true to Preconditions.checkState.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            b = false;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the retained-fragment check, so a first attach builds the wrapper from the
        // activity now attaching.
        this.initializeComponentContext();
        if (!this.injected) {
            // The flag is set before the inject call, so a nested attach during injection cannot
            // inject a second time.
            this.injected = true;
            ((AddressFormFragmentInjector)this.generatedComponent()).injectAddressFormFragment((AddressFormFragment)this);
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // This overload skips the activity-match check and only makes sure the wrapper exists
        // before injecting.
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((AddressFormFragmentInjector)this.generatedComponent()).injectAddressFormFragment((AddressFormFragment)this);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a component-aware wrapper, so views inflated for this fragment
        // resolve through its Hilt component.
        return layoutInflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
