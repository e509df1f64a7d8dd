/*
 * Verifies the shop-finder header item layout and keeps only its root view. bind checks twelve
 * child ids in a fixed order: two groups, seven text views, two image views and one constraint
 * layout. It then checks that the root is a ConstraintLayout. The first missing id is reported by
 * name in a NullPointerException. The inflate overloads inflate item_shop_finder_header and pass
 * the root to bind.
 */
package com.renlelio.android.instore.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.instore.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemShopFinderHeaderBinding implements ViewBinding {
    private final View rootView;

    /**
     * Private, so instances come only from bind, after all twelve children have been found.
     */
    private ItemShopFinderHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShopFinderHeaderBinding bind(@NonNull View view) {
        // id is reassigned before each lookup. If every view up to item_shop_finder_header_group_2
        // is found but jl_text_view_5 is missing, the exception names
        // item_shop_finder_header_jl_text_view_5.
        int id = R.id.item_shop_finder_header_group;
        // Group lookups only confirm the constraint groups exist; the groups are not stored.
        if (((Group) ViewBindings.findChildViewById(view, R.id.item_shop_finder_header_group)) != null) {
            id = R.id.item_shop_finder_header_jl_text_view;
            if (((JLTextView) ViewBindings.findChildViewById(view, R.id.item_shop_finder_header_jl_text_view)) != null) {
                id = R.id.item_shop_finder_header_image_view;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.item_shop_finder_header_image_view)) != null) {
                    id = R.id.item_shop_finder_header_jl_text_view_2;
                    if (((JLTextView) ViewBindings.findChildViewById(view, R.id.item_shop_finder_header_jl_text_view_2)) != null) {
                        id = R.id.item_shop_finder_header_image_view_2;
                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.item_shop_finder_header_image_view_2)) != null) {
                            id = R.id.item_shop_finder_header_jl_text_view_3;
                            if (((JLTextView) ViewBindings.findChildViewById(view, R.id.item_shop_finder_header_jl_text_view_3)) != null) {
                                id = R.id.item_shop_finder_header_jl_text_view_4;
                                if (((JLTextView) ViewBindings.findChildViewById(view, R.id.item_shop_finder_header_jl_text_view_4)) != null) {
                                    id = R.id.item_shop_finder_header_group_2;
                                    if (((Group) ViewBindings.findChildViewById(view, R.id.item_shop_finder_header_group_2)) != null) {
                                        id = R.id.item_shop_finder_header_jl_text_view_5;
                                        if (((JLTextView) ViewBindings.findChildViewById(view, R.id.item_shop_finder_header_jl_text_view_5)) != null) {
                                            id = R.id.item_shop_finder_header_constraint_layout;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_shop_finder_header_constraint_layout)) != null) {
                                                id = R.id.item_shop_finder_header_jl_text_view_6;
                                                if (((JLTextView) ViewBindings.findChildViewById(view, R.id.item_shop_finder_header_jl_text_view_6)) != null) {
                                                    id = R.id.item_shop_finder_header_jl_text_view_7;
                                                    if (((JLTextView) ViewBindings.findChildViewById(view, R.id.item_shop_finder_header_jl_text_view_7)) != null) {
                                                        // The root view must be a ConstraintLayout.
                                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                        // The root cast comes after all twelve lookups, so a
                                                        // missing child is reported before the root type is
                                                        // checked.
                                                        return new ItemShopFinderHeaderBinding(view);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing integer id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemShopFinderHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent, so the root gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemShopFinderHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated unattached and added afterwards. That addView needs a non-null
        // viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.item_shop_finder_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
