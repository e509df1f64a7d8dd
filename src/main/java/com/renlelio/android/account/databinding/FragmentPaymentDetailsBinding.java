package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Exposes two views. bind fails unless both exist and the root is a ConstraintLayout.
 */
public final class FragmentPaymentDetailsBinding implements ViewBinding {
    @NonNull
    public final ComposeView appBarContainer;

    @NonNull
    public final RecyclerView rvList;

    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    public FragmentPaymentDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
        this.appBarContainer = composeView;
        this.rvList = recyclerView;
    }

    @NonNull
    public static FragmentPaymentDetailsBinding bind(@NonNull View view) {
        // i tracks the id in progress, so the exception names whichever of the two views is
        // missing.
        int i = 2131362033;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362033);
        if (composeView != null) {
            i = 2131363418;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363418);
            if (recyclerView != null) {
                // The root view must be a ConstraintLayout.
                ConstraintLayout rootView = (ConstraintLayout) view;
                return new FragmentPaymentDetailsBinding(rootView, composeView, recyclerView);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup must be non-null when attachToParent is true, because addView is called on it
        // directly.
        View inflate = layoutInflater.inflate(2131558557, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
