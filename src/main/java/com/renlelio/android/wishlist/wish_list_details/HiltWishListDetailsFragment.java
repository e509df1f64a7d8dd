package com.renlelio.android.wishlist.wish_list_details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvp.MvpView;
import app.mvp.PresenterBase;
import app.presenter.base.BaseViewPresenter;
import Zg.f_2;
import Zg.h_2;

import dagger.hilt.internal.Preconditions;
import com.renlelio.android.core.base.fragment.PresenterFragment;

/**
 * Presenter fragment that gets its dependencies injected on first attach. The concrete subclass
 * must be WLDetailsFragment, or the cast in onAttach fails.
 */
public abstract class HiltWishListDetailsFragment<P extends PresenterBase<V,T>,V extends MvpView,T extends BaseViewPresenter<V>> extends PresenterFragment<P,V,T> implements ch.b_2 {
    public h_2.a_2 componentContext;

    public boolean disableGetContextFix;
    /**
     * Volatile, so a thread that reads a non-null manager outside the lock also sees it fully
     * built.
     */
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltWishListDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // The component manager is created lazily, at most once.
    @Override
    public final Object Y() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.Y();
    }

    @Override
    public final Context getContext() {
        // No context is exposed before first attach. After detach it stays null unless the flag
        // was set; with the flag set, the wrapper from first attach keeps being returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Yg.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Built only once, from the first attached context. The flag is read from that same
            // context and never recomputed.
            componentContext = new h_2.a_2(super.getContext(), this);
            disableGetContextFix = Wg.a_2.a(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new h_2.a_2(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag is set before injecting, so a later attach through either overload never
        // injects again, even if this injection throws.
        if (!injected) {
            injected = true;
            ((WishListDetailsFragmentInjector) Y()).inject((WLDetailsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, or when f_2.b of the existing wrapper is this same activity
        // instance.
        Preconditions.checkState(
                componentContext == null
                        || f_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((WishListDetailsFragmentInjector) Y()).inject((WLDetailsFragment) this);
        }
    }
}
