/*
 * Adds context wrapping and one-time injection on top of WebViewContentFragment. Both onAttach
 * overloads create the wrapper through initComponentContext and then call injectFragment.
 * injectFragment overrides a superclass hook and passes this fragment to
 * ReturnWebViewContentFragmentInjector via the inherited generatedComponent. getContext and
 * onGetLayoutInflater hand out the stored wrapper.
 */
package com.renlelio.android.order.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import com.renlelio.android.content.WebViewContentFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ReturnWebViewContentFragmentBase extends WebViewContentFragment {

    public ContextWrapper componentContext;

    /**
     * Guards injectFragment; set before the injector call, so repeated attaches and both overloads
     * inject once.
     */
    public boolean injected = false;

    public boolean usesContextWrapper = false;

    @Override
    public final Context getContext() {
        // Example: after detach with the fix flag off this returns null; with it on it returns the
        // wrapper kept from the first attach.
        if (super.getContext() == null && !usesContextWrapper) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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
        // A stored wrapper tied to a different activity makes this fail, blocking reattachment of
        // a kept instance.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void injectFragment() {
        // The casts below throw unless this is a ReturnWebViewContentFragment and the component
        // implements the injector.
        if (!injected) {
            injected = true;
            ((ReturnWebViewContentFragmentInjector) generatedComponent()).injectReturnWebViewContent((ReturnWebViewContentFragment) this);
        }
    }
}
