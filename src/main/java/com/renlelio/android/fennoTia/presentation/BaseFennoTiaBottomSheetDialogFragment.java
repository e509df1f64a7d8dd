/*
 * Brings Hilt member injection to a bottom sheet dialog fragment built on
 * BaseBottomSheetDialogFragment. The first onAttach wraps the host context, lazily creates a
 * FragmentComponentManager and injects the FennoTiaBottomSheetDialogFragment subclass through its
 * injector interface; a second attach only checks the host. Wrapped contexts are returned from
 * getContext and used for the layout inflater, and ViewModels are built through a factory from
 * DefaultViewModelFactories.
 */
package com.renlelio.android.fennoTia.presentation;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.renlelio.android.core.base.dialogs.BaseBottomSheetDialogFragment;


public abstract class BaseFennoTiaBottomSheetDialogFragment extends BaseBottomSheetDialogFragment
        implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    /**
     * Created lazily by generatedComponent; volatile so the lock-free first check never sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseFennoTiaBottomSheetDialogFragment() {}

    public BaseFennoTiaBottomSheetDialogFragment(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller past both null checks creates the manager; later calls return
        // without taking componentManagerLock.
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
    public final Context getContext() {
        // Example: a detached fragment whose flag is false gets null, while one with the flag set
        // still gets its old wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // This fragment and the superclass factory go to DefaultViewModelFactories, which returns
        // the default factory used for ViewModels here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!injected) {
            // The flag is set before injecting, so the two onAttach overloads inject only once per
            // instance, even if inject throws. The cast requires an
            // FennoTiaBottomSheetDialogFragment.
            injected = true;
            ((FennoTiaBottomSheetDialogFragmentInjector) generatedComponent())
                    .inject((FennoTiaBottomSheetDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Guards against reuse across activities: an existing wrapper whose activity differs from
        // this one makes the call throw with the given message.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((FennoTiaBottomSheetDialogFragmentInjector) generatedComponent())
                    .inject((FennoTiaBottomSheetDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning binds the inflater copy to a wrapper around the inflater's own context plus this
        // fragment, leaving the original unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the wrapped context once, on first use.
    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            // Read through super.getContext, since this class's getContext would call back into
            // this method while the wrapper is still null.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
