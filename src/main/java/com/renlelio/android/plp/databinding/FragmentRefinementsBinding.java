/*
 * View binding for fragment_refinements: bind requires a compose view, a JLButton and a
 * RecyclerView under a ConstraintLayout root. It keeps all three with the root and throws on the
 * first one missing.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.plp.R;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class FragmentRefinementsBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final JLButton refinementsButton;

    @NonNull
    public final RecyclerView refinementsList;

    /**
     * Declared as View; the root type is only checked by the cast inside bind.
     */
    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public FragmentRefinementsBinding(@NonNull View rootView, @NonNull ComposeView composeView,
                                      @NonNull JLButton refinementsButton, @NonNull RecyclerView refinementsList) {
      this.rootView = rootView;
        this.composeView = composeView;
        this.refinementsButton = refinementsButton;
        this.refinementsList = refinementsList;
    }

    @NonNull
    public static FragmentRefinementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRefinementsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflated detached so that bind sees the new root; parent, when given, still shapes the
        // layout params.
        View root = inflater.inflate(R.layout.fragment_refinements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRefinementsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run compose_view, refinements_button, refinements_list; id keeps the last one
        // tried, so a layout lacking only the list ends with R.id.refinements_list in the message.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // Checks only the root's type, throwing ClassCastException otherwise, and happens
            // after compose_view is found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.refinements_button;
            JLButton refinementsButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
            if (refinementsButton == null) {
                break missingId;
            }

            id = R.id.refinements_list;
            RecyclerView refinementsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (refinementsList == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null views.
            return new FragmentRefinementsBinding(rootView, composeView, refinementsButton, refinementsList);
        }
        // getResourceName maps the failing id back to its name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
