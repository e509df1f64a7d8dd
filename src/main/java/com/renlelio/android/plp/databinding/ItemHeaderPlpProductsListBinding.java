/*
 * View binding for item_header_plp_products_list: bind finds a header ComposeView and a header
 * JLTextView under a ConstraintLayout root. It keeps all three, or throws naming the first view it
 * could not find.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.plp.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemHeaderPlpProductsListBinding implements ViewBinding {
    /**
     * Public and typed ConstraintLayout here, unlike the View-typed root kept by the product
     * bindings.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ComposeView headerComposeView;

    @NonNull
    public final JLTextView headerText;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public ItemHeaderPlpProductsListBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ComposeView headerComposeView, @NonNull JLTextView headerText) {
      this.rootView = rootView;
        this.headerComposeView = headerComposeView;
        this.headerText = headerText;
    }

    @NonNull
    public static ItemHeaderPlpProductsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderPlpProductsListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflates detached, then attaches on request; bind therefore always receives the item's
        // own root view.
        View root = inflater.inflate(R.layout.item_header_plp_products_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderPlpProductsListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the missing view; with the compose
        // view present but the text absent, it holds
        // R.id.item_header_plp_products_list_header_text.
        missingId: {
            id = R.id.header_compose_view;
            ComposeView headerComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (headerComposeView == null) {
                break missingId;
            }

            id = R.id.item_header_plp_products_list_header_text;
            JLTextView headerText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // The root cast happens only here, after both children are found, so a wrong root type
            // surfaces as ClassCastException rather than as a missing-view error.
            return new ItemHeaderPlpProductsListBinding((ConstraintLayout) rootView, headerComposeView, headerText);
        }
        // Only a break reaches this; the stored id becomes a resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
