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

/**
 * Has no fields. bind only verifies that twelve child views exist.
 */
public final class ItemShopFinderHeaderBinding implements ViewBinding {
    private final View rootView;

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
        // id is set before each lookup, so the exception names the first missing view. A view of a
        // different type at one of these ids throws ClassCastException instead.
        int id = 2131362239;
        if (((Group) ViewBindings.findChildViewById(view, 2131362239)) != null) {
            id = 2131362240;
            if (((JLTextView) ViewBindings.findChildViewById(view, 2131362240)) != null) {
                id = 2131362744;
                if (((ImageView) ViewBindings.findChildViewById(view, 2131362744)) != null) {
                    id = 2131363252;
                    if (((JLTextView) ViewBindings.findChildViewById(view, 2131363252)) != null) {
                        id = 2131363253;
                        if (((ImageView) ViewBindings.findChildViewById(view, 2131363253)) != null) {
                            id = 2131363259;
                            if (((JLTextView) ViewBindings.findChildViewById(view, 2131363259)) != null) {
                                id = 2131363261;
                                if (((JLTextView) ViewBindings.findChildViewById(view, 2131363261)) != null) {
                                    id = 2131363507;
                                    if (((Group) ViewBindings.findChildViewById(view, 2131363507)) != null) {
                                        id = 2131363508;
                                        if (((JLTextView) ViewBindings.findChildViewById(view, 2131363508)) != null) {
                                            id = 2131363567;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131363567)) != null) {
                                                id = 2131363572;
                                                if (((JLTextView) ViewBindings.findChildViewById(view, 2131363572)) != null) {
                                                    id = 2131363903;
                                                    if (((JLTextView) ViewBindings.findChildViewById(view, 2131363903)) != null) {
                                                        // The root view must be a ConstraintLayout.
                                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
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
        // Reached only when a required child lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemShopFinderHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemShopFinderHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, so bind gets the layout root rather than the parent.
        View root = layoutInflater.inflate(R.layout.item_shop_finder_header, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
