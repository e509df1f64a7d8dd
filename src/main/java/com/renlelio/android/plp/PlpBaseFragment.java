/*
 * Base fragment that performs Hilt injection and hands out Hilt-wrapped contexts. Either onAttach
 * overload builds the context wrapper once, then injects through the lazily created component cast
 * to PlpFragmentInjector, and the injected flag limits injection to a single call. getContext and
 * onGetLayoutInflater both return wrapped contexts.
 */
package com.renlelio.android.plp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvp.MvpView;
import app.mvp.PresenterBase;
import app.presenter.base.BaseViewPresenter;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import com.renlelio.android.core.base.fragment.PresenterFragment;

abstract public class PlpBaseFragment <
        P extends PresenterBase<V, T>,
        V extends MvpView,
        T extends BaseViewPresenter<V>
        >
        extends PresenterFragment<P, V, T> implements GeneratedComponentManager {

    /**
     * Created once by generatedComponent; volatile so the unlocked null check sees a fully built
     * manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    public boolean injected = false;

    public PlpBaseFragment(int layoutId) {
        super(layoutId);
    }

    // ========= HILT ========

    @Override
    public final Object generatedComponent() {
        // The second null check under the lock keeps two racing threads from each building a
        // manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Gives the wrapper while attached, or after detach if isHiltContext is set; otherwise
        // null.
        if (super.getContext() != null || isHiltContext) {
            initContextWrapper();
            return contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // One-shot injection shared by both overloads; the cast requires this to be a PlpFragment,
        // or ClassCastException is thrown.
        if (!injected) {
            injected = true;
            ((PlpFragmentInjector)generatedComponent()).injectPlpFragment((PlpFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the clone receive a context wrapped for this fragment instead of the
        // host's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Built only on the first call; isHiltContext is read from the same attached context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if an earlier attach already built a wrapper for a
        // different activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((PlpFragmentInjector)generatedComponent()).injectPlpFragment((PlpFragment) this);
        }
    }

}
