/*
 * Supplies the Hilt wiring for a presenter fragment. The host context is wrapped so lookups pass
 * through this fragment's component, ViewModels come from Hilt's default factory, and the concrete
 * WLDetailsFragment is injected through WishListDetailsFragmentInjector. The fragment must be
 * attached first: each onAttach overload builds the context wrapper and then injects. getContext
 * returns that shared wrapper, while the inflater builds a wrapper of its own.
 */
package com.renlelio.android.wishlist.wish_list_details;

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

public abstract class HiltWishListDetailsFragment<P extends PresenterBase<V,T>,V extends MvpView,T extends BaseViewPresenter<V>> extends PresenterFragment<P,V,T> implements GeneratedComponentManager {
    /**
     * Null until initializeComponentContext runs, then the wrapper that getContext returns; this
     * class never clears it.
     */
    public ContextWrapper componentContext;

    /**
     * Copied from the Hilt flag when the wrapper is built; when true, getContext keeps returning
     * the wrapper after super.getContext() becomes null.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before inject runs, so whichever onAttach overload comes first injects and the other one
     * skips injection.
     */
    public boolean injected = false;

    public HiltWishListDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // The component manager is created lazily, at most once.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock, so two threads that both passed the first check
                // still build only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null, so this returns null unless the flag is true;
        // in that case the wrapper built earlier is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context wrapper tied to this fragment rather than
        // the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so that super.getContext() is non-null when initializeComponentContext
        // builds the wrapper.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((WishListDetailsFragmentInjector) generatedComponent()).inject((WLDetailsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, or when FragmentComponentManager.findActivity of the existing wrapper is this same activity
        // instance.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((WishListDetailsFragmentInjector) generatedComponent()).inject((WLDetailsFragment) this);
        }
    }
}
