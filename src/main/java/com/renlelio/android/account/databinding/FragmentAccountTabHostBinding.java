/*
 * Binds fragment_account_tab_host: a pager with its tab strip, a ComposeView, a swipe-refresh
 * layout, a content FrameLayout and an included no-connection bar. bind casts the root to
 * ConstraintLayout first, then looks up six children in order and throws a NullPointerException
 * naming the first absent id. inflate builds the layout detached, attaches it on request, and
 * binds. The pager, the tab strip and the ComposeView are each reachable through two fields that
 * hold the same object. Of the two constructors, the one bind calls delegates to the other and
 * then stores the root.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.databinding.BarNoConnectionBinding;

/**
 * Views of fragment_account_tab_host, including the nested no-connection bar binding. The
 * ConstraintLayout root is kept for getRoot.
 */
public final class FragmentAccountTabHostBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 tabPager;
    /**
     * Same ComposeView instance as appBarContainer.
     */
    @NonNull
    public final ComposeView bannerView;
    @NonNull
    public final BarNoConnectionBinding noConnectionBar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /** The screen's names for the pager, the tab strip and the Compose app bar. */
    @NonNull
    public final ViewPager2 accountViewPager;
    @NonNull
    public final TabLayout tabLayoutAccount;
    @NonNull
    public final ComposeView appBarContainer;
    
    /**
     * Leaves rootView unset, so getRoot returns null on a binding built only through this
     * constructor.
     */
    public FragmentAccountTabHostBinding(@NonNull final ViewPager2 tabPager, @NonNull final ComposeView bannerView, @NonNull final BarNoConnectionBinding noConnectionBar, @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final FrameLayout contentContainer, @NonNull final TabLayout tabLayout) {
        this.tabPager = tabPager;
        this.bannerView = bannerView;
        this.noConnectionBar = noConnectionBar;
        this.refreshLayout = refreshLayout;
        this.contentContainer = contentContainer;
        this.tabLayout = tabLayout;
        // The aliases are assigned the same references, so a change through either name affects
        // one view.
        this.accountViewPager = tabPager;
        this.tabLayoutAccount = tabLayout;
        this.appBarContainer = bannerView;
    }
    
    /**
     * Not final: a constructor that starts with this(...) cannot assign a final field, and the
     * delegated constructor does not set it.
     */
    private ConstraintLayout rootView;

    public FragmentAccountTabHostBinding(@NonNull final ConstraintLayout rootView, @NonNull final ViewPager2 tabPager, @NonNull final ComposeView bannerView, @NonNull final BarNoConnectionBinding noConnectionBar, @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final FrameLayout contentContainer, @NonNull final TabLayout tabLayout) {
        // The delegated constructor sets all other fields first; only the root is stored here.
        this(tabPager, bannerView, noConnectionBar, refreshLayout, contentContainer, tabLayout);
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountTabHostBinding bind(@NonNull final View view) {
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // even when every child is present.
        final ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // id of the view being looked up, reported if it is missing
        int id = R.id.view_pager2;
        final ViewPager2 viewPager2 = (ViewPager2)ViewBindings.findChildViewById(view, id);
        if (viewPager2 != null) {
            id = R.id.compose_view;
            final ComposeView composeView = (ComposeView)ViewBindings.findChildViewById(view, id);
            if (composeView != null) {
                id = R.id.no_connection_view;
                // The no-connection bar's root is taken as a plain View and handed to
                // BarNoConnectionBinding.bind, which checks the bar's children before the
                // remaining lookups run.
                final View child = ViewBindings.findChildViewById(view, id);
                if (child != null) {
                    final BarNoConnectionBinding bind = BarNoConnectionBinding.bind(child);
                    id = R.id.swipe_refresh_layout;
                    final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, id);
                    if (swipeRefreshLayout != null) {
                        id = R.id.fragment_account_tab_host_frame_layout;
                        final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = R.id.tab_layout;
                            final TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, id);
                            if (tabLayout != null) {
                                // Positional: root, pager, ComposeView, bar binding, refresh
                                // layout, content frame, tab strip.
                                return new FragmentAccountTabHostBinding(constraintLayout, viewPager2, composeView, bind, swipeRefreshLayout, frameLayout, tabLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static FragmentAccountTabHostBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static FragmentAccountTabHostBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Inflated without attaching so the ConstraintLayout root is what bind receives. b true
        // requires a non-null parent.
        final View inflate = layoutInflater.inflate(R.layout.fragment_account_tab_host, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
