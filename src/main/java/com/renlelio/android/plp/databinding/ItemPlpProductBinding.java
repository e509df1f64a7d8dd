/*
 * View binding for item_plp_product. bind checks nineteen required ids in a fixed order and throws
 * on the first that is absent. They cover buttons, text views, compose views, an image overlay
 * with its own nested binding, layouts, a list and a bottom divider. The binding keeps only the
 * root view, so callers must look children up themselves.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.plp.R;
import com.renlelio.android.product_common.databinding.ItemBaseProductSwipeBinding;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ItemPlpProductBinding implements ViewBinding {
    /**
     * Sole field: none of the nineteen checked children is stored.
     */
    private final View rootView;

    private ItemPlpProductBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlpProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlpProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated unattached so that bind sees this item's root; attachment, if requested, needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_plp_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlpProductBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching and breaks on null, so id names the first missing
        // view; e.g. if every view up to image_overlay exists but
        // item_plp_product_app_compat_image_view does not, the message names that one.
        missingId: {
            id = R.id.item_plp_product_jl_button;
            if ((JLButton) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.item_plp_product_id;
            // Checked as a plain View, so a view of any type with this id passes.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.avail_to_order_text;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.item_comment_compose_view;
            if ((ComposeView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.item_plp_product_compose_view;
            if ((ComposeView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.image_overlay;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // Binding the overlay makes ItemBaseProductSwipeBinding check its own children,
            // throwing its own exception if one is missing; the returned binding is not stored.
            ItemBaseProductSwipeBinding.bind(container);

            id = R.id.item_plp_product_app_compat_image_view;
            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.item_plp_product_frame_layout;
            if ((FrameLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.item_plp_product_jl_text_view;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.item_plp_product_constraint_layout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.item_plp_product_recycler_view;
            if ((RecyclerView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.item_plp_product_jl_text_view_2;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.item_plp_product_jl_button_2;
            if ((JLButton) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.item_plp_product_jl_text_view_3;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after fourteen lookups, so a root of another type
            // must pass those checks before ClassCastException is thrown.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.item_plp_product_id_2;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.item_plp_product_jl_text_view_4;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.item_plp_product_jl_text_view_5;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.extra_message_text;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // Last required id; a layout lacking only bottom_divider still fails after all earlier
            // checks have run.
            id = R.id.bottom_divider;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // Only reached when all nineteen lookups succeeded and the root is a ConstraintLayout.
            return new ItemPlpProductBinding(rootView);
        }
        // getResourceName converts the id left by the failing step into a name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
