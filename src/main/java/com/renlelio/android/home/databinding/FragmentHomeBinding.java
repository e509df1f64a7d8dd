/*
 * View binding for the home fragment layout. inflate builds the layout, and bind looks up each
 * required child by ID and returns a binding holding the compose views, the search-item binding
 * and the search-bar binding. The first child that can't be found ends the lookup with a
 * NullPointerException naming its resource. Fields are set once in the constructor, and getRoot
 * returns the view passed to bind.
 */
package com.renlelio.android.home.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.home.R;
import com.renlelio.android.ui.databinding.ItemSearchBinding;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final ComposeView carouselView;
    @NonNull
    public final ComposeView heroView;
    @NonNull
    public final ItemSearchBinding searchBinding;
    @NonNull
    public final ComposeView appBarContainer;
    @NonNull
    public final ComposeView homepageComposeView;
    @NonNull
    public final SearchBarViewBinding searchBarView;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public FragmentHomeBinding(@NonNull View rootView, @NonNull ComposeView composeView, @NonNull ComposeView composeView2, @NonNull ItemSearchBinding itemSearchBinding,
            @NonNull ComposeView appBarContainer, @NonNull ComposeView homepageComposeView, @NonNull SearchBarViewBinding searchBarView) {
      this.rootView = rootView;
        this.carouselView = composeView;
        this.heroView = composeView2;
        this.searchBinding = itemSearchBinding;
        this.appBarContainer = appBarContainer;
        this.homepageComposeView = homepageComposeView;
        this.searchBarView = searchBarView;
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up, so the exception names the view that
        // was missing.
        int i = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
        if (composeView != null) {
            i = R.id.fragment_home_compose_view2;
            ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, R.id.fragment_home_compose_view2);
            if (composeView2 != null) {
                i = R.id.search_view;
                View searchView = ViewBindings.findChildViewById(view, R.id.search_view);
                if (searchView != null) {
                    ItemSearchBinding bind = ItemSearchBinding.bind(searchView);
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException
                    // before the remaining lookups run.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.app_bar_container;
                    ComposeView appBarContainer = (ComposeView) ViewBindings.findChildViewById(view, i);
                    if (appBarContainer != null) {
                        i = R.id.homepage_compose_view;
                        ComposeView homepageComposeView = (ComposeView) ViewBindings.findChildViewById(view, i);
                        if (homepageComposeView != null) {
                            i = R.id.search_bar_view;
                            View searchBarView = ViewBindings.findChildViewById(view, i);
                            if (searchBarView != null) {
                                return new FragmentHomeBinding(view, composeView, composeView2, bind,
                                        appBarContainer, homepageComposeView, SearchBarViewBinding.bind(searchBarView));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if search_bar_view is absent, i
        // is R.id.search_bar_view and the message gives that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root view is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating against the parent without attaching still gives the root the parent's layout
        // params. viewGroup must be non-null when z is true, because it is then used for addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
