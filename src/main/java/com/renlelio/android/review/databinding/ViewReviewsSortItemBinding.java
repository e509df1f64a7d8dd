/*
 * Wraps a layout whose root is a single Chip: inflate builds it without attaching, adds it to the
 * parent on request, and bind checks the root type before wrapping it.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.renlelio.android.review.R;

public final class ViewReviewsSortItemBinding implements ViewBinding {
    private final View rootView;

    private ViewReviewsSortItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReviewsSortItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Type check only: bind throws ClassCastException if the layout root is not a Chip.
        Chip chip = (Chip) rootView;
        return new ViewReviewsSortItemBinding(rootView);
    }

    @NonNull
    public static ViewReviewsSortItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the chip detached, with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReviewsSortItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching happens separately below; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.view_reviews_sort_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
