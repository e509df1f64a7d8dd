/*
 * Wraps the recent order list row and keeps only its root. bind checks six descendant IDs, two
 * images and then four text views, and throws with the name of the first one missing. The
 * binding's work is this check; none of the children are stored.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemRecentOrderListBinding implements ViewBinding {
    private final View rootView;

    private ItemRecentOrderListBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static ItemRecentOrderListBinding bind(@NonNull View rootView) {
        // i is set just before each lookup; for example, if only jl_text_view_3 is missing, the
        // first four checks pass and the message names item_recent_order_list_jl_text_view_3.
        int i = R.id.item_recent_order_list_image_view;
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.item_recent_order_list_image_view)) != null) {
            i = R.id.item_recent_order_list_image_view_2;
            if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.item_recent_order_list_image_view_2)) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                i = R.id.item_recent_order_list_jl_text_view;
                if (((JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_recent_order_list_jl_text_view)) != null) {
                    i = R.id.item_recent_order_list_jl_text_view_2;
                    if (((JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_recent_order_list_jl_text_view_2)) != null) {
                        i = R.id.item_recent_order_list_jl_text_view_3;
                        if (((JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_recent_order_list_jl_text_view_3)) != null) {
                            i = R.id.item_recent_order_list_jl_text_view_4;
                            if (((JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_recent_order_list_jl_text_view_4)) != null) {
                                // The children found above are discarded; code needing them must
                                // search getRoot again.
                                return new ItemRecentOrderListBinding(rootView);
                            }
                        }
                    }
                }
            }
        }
        // A NullPointerException carrying the resource name of the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemRecentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentOrderListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout's own root rather than the
        // parent; attaching through addView then needs a non-null parent.
        View inflate = inflater.inflate(R.layout.item_recent_order_list, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
