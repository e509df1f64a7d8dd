/*
 * Wraps a layout whose root is itself the header text view, so bind checks only that root and
 * keeps it, with no child lookups.
 */
package com.renlelio.android.product_common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelio.android.product_common.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemJuniorAdultHeaderBinding implements ViewBinding {
    private final View rootView;

    private ItemJuniorAdultHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJuniorAdultHeaderBinding bind(@NonNull View rootView) {
        // Explicit guard: a null root throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast makes bind fail with ClassCastException unless the root is a JLTextView.
        JLTextView headerView = (JLTextView) rootView;
        return new ItemJuniorAdultHeaderBinding(rootView);
    }

    @NonNull
    public static ItemJuniorAdultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJuniorAdultHeaderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds to parent only when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_junior_adult_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
