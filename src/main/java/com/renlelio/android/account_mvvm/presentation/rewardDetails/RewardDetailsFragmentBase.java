package com.renlelio.android.account_mvvm.presentation.rewardDetails;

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
 * Subclasses must be RewardDetailsFragment, and Y() must yield a RewardDetailsFragmentInjector.
 * Otherwise the casts in both onAttach overloads throw ClassCastException.
 */
public abstract class RewardDetailsFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements ch.b_2 {

    /**
     * Component manager, created lazily in {@link #Y()}.
     */
    public volatile Zg.f_2 componentManager;

    /**
     * Lock used to guard the componentManager when initialization.
     */
    public final Object componentLock = new Object();

    public h_2.a_2 fragmentContext;

    /**
     * Computed only when fragmentContext is first built. When true, getContext() returns the
     * wrapper even if super.getContext() is null.
     */
    public boolean isContextWrapped;
    /**
     * Set before injecting, so later calls to either onAttach overload never inject twice, even if
     * the first injection threw.
     */
    public boolean injected;

    {
        injected = false;
    }

    public RewardDetailsFragmentBase() {
    }

    public RewardDetailsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /*
     * Hilt Code
     */
    @Override
    public final Object Y() {
        // Double-checked locking so the component manager is created only once
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock because another thread may have set it after the
                // unlocked check.
                if (componentManager == null) {
                    componentManager = new Zg.f_2(this);
                }
            }
        }
        return componentManager.Y();
    }

    public final void initializeComponentContext() {
        // The wrapper is built once and never cleared here, so later attaches reuse it.
        if (fragmentContext == null) {
            fragmentContext =
                    new h_2.a_2(super.getContext(), this);
            isContextWrapped = Wg.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !isContextWrapped) {
            return null;
        }
        initializeComponentContext();
        return fragmentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Yg.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs before injection, so getContext() already returns the wrapper while injecting.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((RewardDetailsFragmentInjector) Y()).injectRewardDetailsFragment((RewardDetailsFragment) this);
        }
    }

    /**
     * Fails if the fragment is attached again to a different activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeComponentContext(). On the first attach it is null and the check
        // passes; later the earlier wrapper is compared with this activity.
        h_2.a_2 wrappedContext = fragmentContext;
        Preconditions.checkState(
                wrappedContext == null ||
                        Zg.f_2.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((RewardDetailsFragmentInjector) Y()).injectRewardDetailsFragment((RewardDetailsFragment) this);
        }
    }

    /**
     * Returns an inflater whose context is wrapped for this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call, separate from fragmentContext.
        return inflater.cloneInContext(new h_2.a_2(inflater, this));
    }
}
