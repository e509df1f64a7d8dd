/*
 * Wraps the help-and-contact layout, a ConstraintLayout root holding a ComposeView and a
 * RecyclerView. bind finds both children and throws with the resource name of the first one
 * missing; inflate builds the tree from R.layout.fragment_help_and_contact before calling bind.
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

public final class FragmentHelpAndContactBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;
    /**
     * Looked up under R.id.fragment_payment_details_recycler_view, so the help layout must give
     * its list that ID.
     */
    @NonNull
    public final RecyclerView helpRecyclerView;

    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    public FragmentHelpAndContactBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
            @NonNull RecyclerView helpRecyclerView) {
      this.rootView = rootView;
        this.composeView = composeView;
        this.helpRecyclerView = helpRecyclerView;
    }

    @NonNull
    public static FragmentHelpAndContactBinding bind(@NonNull View view) {
        // The two lookups run in order; if both views are missing, only R.id.compose_view is
        // reported.
        int i = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
        if (composeView != null) {
            i = R.id.fragment_payment_details_recycler_view;
            RecyclerView helpRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.fragment_payment_details_recycler_view);
            if (helpRecyclerView != null) {
                // The cast checks the root view type.
                ConstraintLayout rootView = (ConstraintLayout) view;
                return new FragmentHelpAndContactBinding(rootView, composeView, helpRecyclerView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentHelpAndContactBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentHelpAndContactBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_help_and_contact, viewGroup, false);
        // addView needs a non-null viewGroup. The one-argument overload passes null with false, so
        // it never reaches this line.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
