/*
 * Connects a dialog fragment built on BaseDialogFragment to a Hilt component. A
 * FragmentComponentManager is created on first demand. The host Context is wrapped once and
 * returned by getContext, and the same wrapper backs the inflater. On the first onAttach, the
 * component is cast to PaymentCardMenuDialogFragmentInjector and used to inject the concrete
 * PaymentCardMenuDialogFragment. One injected flag covers both onAttach overloads, so injection
 * happens once. Since the wrapper is kept forever, the dialog must not be carried over to another
 * activity.
 */
package com.renlelio.android.account.payment_details;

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
import com.renlelio.android.core.base.dialogs.BaseDialogFragment;


/**
* Base class that lets Hilt inject dependencies into the dialog fragment.
*/
public abstract class BasePaymentCardMenuDialogFragment extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Created lazily in generatedComponent. It is volatile so that the first unlocked read sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Built once by ensureContextWrapper and left in place after detach.
     */
    public ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix. When true, getContext keeps handing out the wrapper after
     * the host context is gone.
     */
    public boolean parentContextAvailable;
    public boolean injected = false;

    public BasePaymentCardMenuDialogFragment() { super(); }

    public BasePaymentCardMenuDialogFragment(int contentLayoutId) { super(contentLayoutId); }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The null test is repeated under the lock so that concurrent first calls create only
            // one manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !parentContextAvailable) { return null; }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag flips before inject, so if inject throws, later attaches do not try again.
        if (!injected) {
            injected = true;
            PaymentCardMenuDialogFragmentInjector injector =
                    (PaymentCardMenuDialogFragmentInjector) generatedComponent();
            // The cast succeeds only if this object is a PaymentCardMenuDialogFragment; otherwise
            // it throws ClassCastException.
            injector.inject((PaymentCardMenuDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes on first attach, or when the stored wrapper leads back to this activity. A
        // different activity triggers IllegalStateException from checkState.
        boolean isUnwrapping = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(isUnwrapping, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PaymentCardMenuDialogFragmentInjector injector =
                    (PaymentCardMenuDialogFragmentInjector) generatedComponent();
            injector.inject((PaymentCardMenuDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater see the component context instead of the
        // plain host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            // Uses super.getContext() because calling the override from here would recurse.
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            parentContextAvailable =
                FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
