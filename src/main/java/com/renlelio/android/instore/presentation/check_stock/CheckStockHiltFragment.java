package com.renlelio.android.instore.presentation.check_stock;

import Zg.f_2;
import Zg.h_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import ui.fragment.BaseVmFragment;

/**
 * Base for CheckStockFragment only: onAttach casts this to CheckStockFragment, so any other
 * subclass fails there with ClassCastException.
 */
public abstract class CheckStockHiltFragment<VM extends ViewModel> extends BaseVmFragment<VM> implements ch.b_2 {
    public h_2.a_2 componentContext;
    /**
     * Volatile so the double-checked read in Y() never sees a partly built manager from another
     * thread.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean disableContextFallback;
    public boolean injected = false;

    public CheckStockHiltFragment() {
    }

    public CheckStockHiltFragment(int layoutId) {
        super(layoutId);
    }

    // Creates the component manager on first use (double-checked locking).
    @Override
    public final Object Y() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.Y();
    }

    /**
     * After a first attach, the wrapper stays returned even when the host is gone, but only if
     * disableContextFallback was set.
     */
    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.disableContextFallback) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Yg.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext is never cleared, so reattaching to another activity would keep the old
        // wrapper; this check stops that.
        Preconditions.checkState(this.componentContext == null || f_2.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Fragment.onAttach(Context) calls this overload, so the flag keeps injection to once per
        // instance across both.
        if (!this.injected) {
            this.injected = true;
            ((CheckStockFragmentInjector) Y()).inject((CheckStockFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CheckStockFragmentInjector) Y()).inject((CheckStockFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new h_2.a_2(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new h_2.a_2(super.getContext(), this);
            this.disableContextFallback = Wg.a_2.a(super.getContext());
        }
    }
}
