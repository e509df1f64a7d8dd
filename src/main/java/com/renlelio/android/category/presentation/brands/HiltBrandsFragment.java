package com.renlelio.android.category.presentation.brands;

import Zg.h_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.X_2;

import ui.fragment.BaseVmFragment;

import dagger.hilt.internal.Preconditions;

/**
 * Base class that injects the fragment once, on its first attach. It also hands the fragment a
 * wrapped context and a wrapped inflater.
 */
public abstract class HiltBrandsFragment<VM extends X_2> extends BaseVmFragment<VM>
        implements ch.b_2 {
    public h_2.a_2 componentContext;

    public boolean disableGetContextFallback;

    public volatile Zg.f_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public HiltBrandsFragment() {
        super();
    }

    public HiltBrandsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Double-checked lazy creation. The volatile field lets other threads see a fully built
     * manager, and the lock is taken only until one exists.
     */
    @Override
    public final Object Y() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new Zg.f_2(this);
                }
            }
        }
        return componentManager.Y();
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with the fallback flag false. Once the flag is set, the
        // earlier wrapper is still returned after detach.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed through to Yg.a_2.b, and its result is used in place of the
        // base factory for this fragment.
        return Yg.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        h_2.a_2 viewContext = componentContext;
        // The condition holds on the first attach, or when Zg.f_2.b of the existing context is
        // this same activity.
        Preconditions.checkState(
                viewContext == null
                        || Zg.f_2.b(viewContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initializeComponentContext();
        // The flag is set before injecting, so whichever onAttach overload runs second skips
        // injection.
        if (!injected) {
            injected = true;
            ((BrandsFragmentInjector) Y()).injectBrandsFragment((BrandsFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((BrandsFragmentInjector) Y()).injectBrandsFragment((BrandsFragment) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflaterBeforeHilt = super.onGetLayoutInflater(savedInstanceState);
        return inflaterBeforeHilt.cloneInContext(new h_2.a_2(inflaterBeforeHilt, this));
    }

    /**
     * Built only on the first call. Later calls keep the first wrapper and flag, even if the base
     * context has changed.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new h_2.a_2(super.getContext(), this);
            disableGetContextFallback = Wg.a_2.a(super.getContext());
        }
    }
}
