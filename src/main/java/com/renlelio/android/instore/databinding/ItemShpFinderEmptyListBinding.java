/*
 * Wraps the item_shp_finder_empty_list layout, whose root view is itself a JLTextView. No child
 * lookups are made. The inflate overloads inflate that layout and pass the root to bind.
 */
package com.renlelio.android.instore.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelio.android.instore.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemShpFinderEmptyListBinding implements ViewBinding {
    private final View rootView;

    private ItemShpFinderEmptyListBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShpFinderEmptyListBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView. A non-null root of
        // another type fails the JLTextView cast with ClassCastException.
        if (view != null) {
            JLTextView jLTextView = (JLTextView) view;
            return new ItemShpFinderEmptyListBinding(view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemShpFinderEmptyListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemShpFinderEmptyListBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated without attaching and added afterwards. With attachToParent true,
        // viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.item_shp_finder_empty_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
