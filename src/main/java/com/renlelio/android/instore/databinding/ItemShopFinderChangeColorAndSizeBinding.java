/*
 * Verifies the shop-finder change-colour-and-size item layout and keeps only its root view. bind
 * checks eleven child ids in a fixed order and stores none of the children, so callers reach them
 * through getRoot. The first missing id is reported by name in a NullPointerException. The inflate
 * overloads inflate item_shop_finder_change_color_and_size and pass the root to bind.
 */
package com.renlelio.android.instore.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.instore.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.ShowMoreView;

public final class ItemShopFinderChangeColorAndSizeBinding implements ViewBinding {
    private final View rootView;

    /**
     * Private, so bind is the only way to get an instance, and it returns one only after every
     * check passes.
     */
    private ItemShopFinderChangeColorAndSizeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShopFinderChangeColorAndSizeBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. If the first three children are found but divider2 is
        // not, id equals R.id.divider2 at the throw, and the message ends with its resource name.
        int id = R.id.item_shop_finder_change_color_and_size_jl_text_view;
        if (((JLTextView) ViewBindings.findChildViewById(view, R.id.item_shop_finder_change_color_and_size_jl_text_view)) != null) {
            id = R.id.item_shop_finder_change_color_and_size_constraint_layout;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_shop_finder_change_color_and_size_constraint_layout)) != null) {
                // The root view must be a ConstraintLayout.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                // The root cast sits between the second and third lookups. A missing first or
                // second child is therefore reported before the root type is checked, while misses
                // from here on are reported only after the cast passes.
                id = R.id.item_shop_finder_change_color_and_size_constraint_layout_2;
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_shop_finder_change_color_and_size_constraint_layout_2)) != null) {
                    id = R.id.divider2;
                    // divider2 is checked as a plain View, so any view type satisfies it.
                    if (ViewBindings.findChildViewById(view, R.id.divider2) != null) {
                        id = R.id.item_shop_finder_change_color_and_size_image_view;
                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.item_shop_finder_change_color_and_size_image_view)) != null) {
                            id = R.id.item_shop_finder_change_color_and_size_recycler_view;
                            if (((RecyclerView) ViewBindings.findChildViewById(view, R.id.item_shop_finder_change_color_and_size_recycler_view)) != null) {
                                id = R.id.item_shop_finder_change_color_and_size_recycler_view_2;
                                if (((RecyclerView) ViewBindings.findChildViewById(view, R.id.item_shop_finder_change_color_and_size_recycler_view_2)) != null) {
                                    id = R.id.item_shop_finder_change_color_and_size_show_more_view;
                                    if (((ShowMoreView) ViewBindings.findChildViewById(view, R.id.item_shop_finder_change_color_and_size_show_more_view)) != null) {
                                        id = R.id.item_shop_finder_change_color_and_size_id;
                                        // Also checked as a plain View; only its presence matters.
                                        if (ViewBindings.findChildViewById(view, R.id.item_shop_finder_change_color_and_size_id) != null) {
                                            id = R.id.item_shop_finder_change_color_and_size_jl_text_view_2;
                                            if (((JLTextView) ViewBindings.findChildViewById(view, R.id.item_shop_finder_change_color_and_size_jl_text_view_2)) != null) {
                                                id = R.id.item_shop_finder_change_color_and_size_jl_text_view_3;
                                                if (((JLTextView) ViewBindings.findChildViewById(view, R.id.item_shop_finder_change_color_and_size_jl_text_view_3)) != null) {
                                                    // The verified children are discarded; the binding
                                                    // keeps just the root view.
                                                    return new ItemShopFinderChangeColorAndSizeBinding(view);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemShopFinderChangeColorAndSizeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the root receives no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemShopFinderChangeColorAndSizeBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, then added by hand. The manual add requires a non-null
        // viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.item_shop_finder_change_color_and_size, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
