/*
 * Binds a ConstraintLayout-rooted layout that holds an app bar compose view and a RecyclerView
 * list, and exposes both as fields. inflate creates the tree and calls bind, which requires both
 * IDs and throws naming the first one not found.
 */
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
import com.renlelio.android.account.R;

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

    /**
     * Stores the views without checks; bind is what guarantees that they are non-null.
     */
    public FragmentPaymentDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
        this.appBarContainer = composeView;
        this.rvList = recyclerView;
    }

    @NonNull
    public static FragmentPaymentDetailsBinding bind(@NonNull View view) {
        // i holds the ID being looked up. If the RecyclerView is missing, i was last set to its ID
        // and the message names it.
        int i = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
        if (composeView != null) {
            i = R.id.fragment_payment_details_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.fragment_payment_details_recycler_view);
            if (recyclerView != null) {
                // The root view must be a ConstraintLayout.
                ConstraintLayout rootView = (ConstraintLayout) view;
                return new FragmentPaymentDetailsBinding(rootView, composeView, recyclerView);
            }
        }
        // Reached only when a lookup returned null. getResourceName converts i into a readable
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the new root; the parent only
        // provides layout params.
        View inflate = layoutInflater.inflate(R.layout.fragment_payment_details, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true, since addView is called
            // on it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
