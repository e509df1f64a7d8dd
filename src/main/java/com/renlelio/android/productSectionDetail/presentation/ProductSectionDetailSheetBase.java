/*
 * Abstract base that sets up Hilt injection for a bottom sheet dialog fragment and hands it
 * Hilt-aware contexts. Each onAttach overload makes sure the context wrapper exists, then casts
 * the lazily created component to ProductSectionDetailSheetInjector and injects this object as a
 * ProductSectionDetailBottomSheetDialogFragment, once per instance. getContext returns the stored
 * wrapper, and onGetLayoutInflater clones the inflater into a wrapped context.
 * getDefaultViewModelProviderFactory routes view-model creation through Hilt's fragment factory.
 */
package com.renlelio.android.productSectionDetail.presentation;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.renlelio.android.core.base.dialogs.BaseBottomSheetDialogFragment;

/**
 * Base class that wires Hilt injection into {@link ProductSectionDetailBottomSheetDialogFragment}.
 */
public abstract class ProductSectionDetailSheetBase extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Component lock.
     */
    public final Object componentLock = new Object();

    /**
     * Context wrapper returned by getContext.
     */
    public ContextWrapper componentManager;

    /**
     * Manager that creates the generated component.
     */
    public volatile FragmentComponentManager generatedComponent;

    /**
     * When set, getContext keeps returning the wrapper even without a host context.
     */
    public boolean isHiltContext;

    /**
     * Injected flag.
     */
    public boolean injected = false;

    /**
     * Constructor.
     */
    public ProductSectionDetailSheetBase() {
        super();
    }

    /**
     * Constructor.
     */
    public ProductSectionDetailSheetBase(@LayoutRes final int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);

        // Taken before ensureComponentManager runs, so the check judges only a wrapper from an
        // earlier attach; null on first attach passes.
        ContextWrapper componentManager = this.componentManager;

        // ensureComponentManager reuses an existing wrapper, so attaching to another activity
        // would keep it tied to the old one; checkState fails with this message in that case.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        ensureComponentManager();

        // Raising the flag before inject keeps injection to one call per instance, even with both
        // overloads running, and skips a retry after a throwing inject. The casts throw
        // ClassCastException unless this is a ProductSectionDetailBottomSheetDialogFragment and
        // the component a ProductSectionDetailSheetInjector.
        if (!injected) {
            injected = true;

            ((ProductSectionDetailSheetInjector) generatedComponent()).inject((ProductSectionDetailBottomSheetDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        // Same steps as the Activity overload, without checking that the activity matches.
        ensureComponentManager();

        if (!injected) {
            injected = true;

            ((ProductSectionDetailSheetInjector) generatedComponent()).inject((ProductSectionDetailBottomSheetDialogFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null comes back only when the host has no context and isHiltContext is false; otherwise
        // the wrapper is made if needed and returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }

        ensureComponentManager();

        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Each call wraps a new context built from the inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the repeated check under the lock mean concurrent first calls
        // create just one FragmentComponentManager.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }

        return generatedComponent.generatedComponent();
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Created only when first needed; isHiltContext is read from the library flag at that
        // point and not updated afterwards.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
