/*
 * Gives MultiChannelVoucherFragment its Hilt setup and its layout. Attaching wraps the host
 * context once, then has the lazily built fragment component inject the fragment, with a flag that
 * limits this to one time. getContext, the layout inflater and the default ViewModel factory all
 * go through that wrapper and component. A subclass other than MultiChannelVoucherFragment fails
 * the injection cast.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.multichannel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.renlelio.android.account_mvvm.R;

import ui.fragment.BaseVmFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MultiChannelFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    /**
     * Created once by ensureContextWrapper and kept for the fragment's life, so it stays bound to
     * the first host.
     */
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    /**
     * Volatile so the lock-free null check in generatedComponent sees a manager that another
     * thread has completely built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public MultiChannelFragmentBase() {
        // Unlike the other fragment bases, this one fixes the layout resource passed to
        // BaseVmFragment, so subclasses cannot choose another.
        super(R.layout.fragment_multichannel_voucher);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // The first check avoids locking once a manager exists; the second, under the lock, keeps
        // two racing threads from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach, like a plain fragment; once contextReady is true, the cached
        // wrapper is returned even after detach.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation through Hilt, keeping the fragment's ordinary default factory
        // as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper around this fragment, so views it inflates get a
        // context linked to the fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean z = true;
        // Because the wrapper is never rebuilt, reattaching is allowed only to the activity it
        // already wraps; a different activity makes checkState fail.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        // Flag is set before the cast below, which throws ClassCastException unless this is a
        // MultiChannelVoucherFragment.
        this.injected = true;
        ((MultiChannelFragmentInjector) generatedComponent()).injectFragment((MultiChannelVoucherFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // When the host is an activity, androidx's Fragment.onAttach(Context) calls
        // onAttach(Activity), so by this point injection may be done and the flag check returns.
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MultiChannelFragmentInjector) generatedComponent()).injectFragment((MultiChannelVoucherFragment) this);
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Needs super.onAttach to have run, since super.getContext() is null until then;
            // contextReady is computed only this once.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
