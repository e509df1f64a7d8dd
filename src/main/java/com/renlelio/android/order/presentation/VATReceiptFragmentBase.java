/*
 * Gives VATReceiptFragment, a view-model fragment, a component-bearing context and one-time field
 * injection. Each onAttach overload builds the wrapper if absent and then injects through
 * VATReceiptFragmentInjector, guarded by injected. The component comes from a
 * FragmentComponentManager created under double-checked locking. getContext, the inflater and the
 * ViewModel factory all route through the wrapper or Hilt's fragment factory.
 */
package com.renlelio.android.order.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import ui.fragment.BaseVmFragment;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class VATReceiptFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    /**
     * Assigned only by initComponentContext and never reset, so it still exists after detach.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so that the lock-free read in generatedComponent sees a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Flipped before injecting; a second attach, or the other overload, finds it true and skips
     * injection.
     */
    public boolean injected = false;

    public boolean usesContextWrapper = false;

    @Override
    public final Context getContext() {
        // Null requires both no host context and usesContextWrapper false; e.g. a detached
        // fragment with the flag on still gets the wrapper.
        if (super.getContext() == null && !usesContextWrapper) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    public VATReceiptFragmentBase() {
        super();
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The stored wrapper must resolve to this same activity, or the check fails with the
        // message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initComponentContext();
        // The casts below throw unless this is a VATReceiptFragment and the component implements
        // VATReceiptFragmentInjector.
        if (!injected) {
            injected = true;
            ((VATReceiptFragmentInjector) generatedComponent()).injectVATReceipt((VATReceiptFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((VATReceiptFragmentInjector) generatedComponent()).injectVATReceipt((VATReceiptFragment) this);
        }
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set together with the wrapper and never revisited, since later calls skip this
            // block.
            usesContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The lock is entered only while no manager exists; the repeated check inside keeps it to
        // a single instance.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public VATReceiptFragmentBase(int contentId) {
        super(contentId);
    }

}
