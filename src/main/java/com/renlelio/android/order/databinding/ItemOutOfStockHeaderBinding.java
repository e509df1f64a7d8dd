/*
 * Wraps the out-of-stock header layout and keeps only its root. bind checks that three descendant
 * IDs exist, in order, and throws with the name of the first one missing. The binding's work is
 * this check rather than storing views.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemOutOfStockHeaderBinding implements ViewBinding {
    private final View rootView;

    private ItemOutOfStockHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static ItemOutOfStockHeaderBinding bind(@NonNull View rootView) {
        // i tracks the ID being checked; for example, with only jl_text_view_2 absent, the first
        // two checks pass and the message names item_out_of_stock_header_jl_text_view_2.
        int i = R.id.item_out_of_stock_header_id;
        if (ViewBindings.findChildViewById(rootView, R.id.item_out_of_stock_header_id) != null) {
            i = R.id.item_out_of_stock_header_jl_text_view;
            if (((JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_out_of_stock_header_jl_text_view)) != null) {
                i = R.id.item_out_of_stock_header_jl_text_view_2;
                if (((JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_out_of_stock_header_jl_text_view_2)) != null) {
                    LinearLayout linearLayout = (LinearLayout) rootView;
                    // None of the children found are stored; code needing them must look them up
                    // again from getRoot.
                    return new ItemOutOfStockHeaderBinding(rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemOutOfStockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOutOfStockHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout root; a true attachToParent
        // requires a non-null parent.
        View inflate = inflater.inflate(R.layout.item_out_of_stock_header, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
