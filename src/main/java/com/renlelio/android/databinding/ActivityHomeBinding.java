/*
 * View binding for the activity_home layout under a ConstraintLayout root. bind walks the required
 * children in a fixed order. These are the basket animation view, bottom navigation, coordinator
 * layout, fragment container, the no-internet include, the progress include and the top message
 * view. A NullPointerException naming the first missing one stops the walk. The two includes are
 * bound through their own bindings. The fragment container is checked but not kept.
 */
package com.renlelio.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renlelio.android.R;
import com.renlelio.android.ui.databinding.LayoutStateProgressBinding;
import com.renlelio.android.ui.views.BasketAnimationView;
import com.renlelio.android.ui.views.TopMessageView;

public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    public final BasketAnimationView basketAnimationView;

    @NonNull
    public final BottomNavigationView bnvBottomMenu;

    @NonNull
    public final CoordinatorLayout homeContainer;

    @NonNull
    public final ViewNoInternetBinding noInternetLayout;

    @NonNull
    public final LayoutStateProgressBinding progressLayout;

    @NonNull
    public final TopMessageView topMessageView;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public ActivityHomeBinding(@NonNull View rootView, @NonNull BasketAnimationView basketAnimationView, @NonNull BottomNavigationView bottomNavigationView, @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewNoInternetBinding layoutNoInternetCompleteBinding, @NonNull LayoutStateProgressBinding layoutStateProgressBinding, @NonNull TopMessageView topMessageView) {
      this.rootView = rootView;
        this.basketAnimationView = basketAnimationView;
        this.bnvBottomMenu = bottomNavigationView;
        this.homeContainer = coordinatorLayout;
        this.noInternetLayout = layoutNoInternetCompleteBinding;
        this.progressLayout = layoutStateProgressBinding;
        this.topMessageView = topMessageView;
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        // Each step sets i before its lookup, so the exception reports the resource name of the
        // lookup that returned null.
        int i = R.id.basket_animation_view;
        BasketAnimationView basketAnimationView = (BasketAnimationView) ViewBindings.findChildViewById(view, R.id.basket_animation_view);
        if (basketAnimationView != null) {
            i = R.id.bottom_navigation_view;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottom_navigation_view);
            if (bottomNavigationView != null) {
                i = R.id.activity_home_coordinator_layout;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.activity_home_coordinator_layout);
                if (coordinatorLayout != null) {
                    i = R.id.activity_home_fragment_container_view;
                    // The container must exist for bind to succeed, but no field keeps it.
                    if (((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.activity_home_fragment_container_view)) != null) {
                        i = R.id.find_view;
                        View findView = ViewBindings.findChildViewById(view, R.id.find_view);
                        if (findView != null) {
                            // Binding the include can throw on its own if the included layout
                            // lacks its required children.
                            ViewNoInternetBinding bind = ViewNoInternetBinding.bind(findView);
                            i = R.id.child;
                            View findView2 = ViewBindings.findChildViewById(view, R.id.child);
                            if (findView2 != null) {
                                LayoutStateProgressBinding bind2 = LayoutStateProgressBinding.bind(findView2);
                                i = R.id.top_message_view;
                                // Looks up by i, which now holds R.id.top_message_view; the
                                // generic return type makes a cast unneeded.
                                TopMessageView topMessageView = ViewBindings.findChildViewById(view, i);
                                if (topMessageView != null) {
                                    // The unused cast still throws ClassCastException if the root
                                    // is not a ConstraintLayout.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    return new ActivityHomeBinding(view, basketAnimationView, bottomNavigationView, coordinatorLayout, bind, bind2, topMessageView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates detached so the parent only supplies layout params, then adds it when z is
        // true; z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_home, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
