package com.renlelio.android.golden_ticket.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import hiltmanagers.FragmentComponentManager;
import hiltmanagers.FragmentContextHolder;
import hiltlifecycle.HiltViewModelFactories;
import hiltcontext.ActivityContextCheck;
import dagger.hilt.internal.Preconditions;
import com.renlelio.android.core.base.dialogs.BaseBottomSheetDialogFragment;
import hiltcomponents.GeneratedComponentManager;

/**
 * Base for MembersWeekBottomSheetFragment. It builds its component lazily, wraps its context and
 * injects the subclass once on attach. The casts fail unless this instance is a
 * MembersWeekBottomSheetFragment.
 */
public abstract class HiltMembersWeekBottomSheetFragment
        extends BaseBottomSheetDialogFragment
        implements GeneratedComponentManager {

    public HiltMembersWeekBottomSheetFragment() {
    }

    public HiltMembersWeekBottomSheetFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Volatile so the unlocked null check sees only a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public FragmentContextHolder.ContextWrapper2 componentContext;

    public boolean contextReady;

    @Override
    public final Context getContext() {
        // Null only while there is no host context and no activity context was recorded. After
        // that, the first wrapper keeps being returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                new FragmentContextHolder.ContextWrapper2(layoutInflater, this)
        );
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // Built once from the first context seen; later contexts never replace it.
            componentContext = new FragmentContextHolder.ContextWrapper2(super.getContext(), this);
            contextReady = ActivityContextCheck.isActivityContext(super.getContext());
        }
    }

    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Both overloads can run for one attach. The flag allows one injection per instance and is
        // set first, so a failed injection is not retried.
        if (!injectionDone) {
            injectionDone = true;
            ((MembersWeekBottomSheetFragmentInjector) generatedComponent()).injectMembersWeekBottomSheetFragment((MembersWeekBottomSheetFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True only if no wrapper exists yet or the wrapper's activity is this one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            ((MembersWeekBottomSheetFragmentInjector) generatedComponent()).injectMembersWeekBottomSheetFragment((MembersWeekBottomSheetFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
