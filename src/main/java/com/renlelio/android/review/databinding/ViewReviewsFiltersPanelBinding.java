/*
 * Ensures that the filters panel layout, inflated into a parent, includes its ChipGroup; bind
 * throws naming that ID when it is missing, and the binding keeps only the root.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.renlelio.android.review.R;

public final class ViewReviewsFiltersPanelBinding implements ViewBinding {
    private final View rootView;

    private ViewReviewsFiltersPanelBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReviewsFiltersPanelBinding bind(@NonNull View rootView) {
        // The ChipGroup is found but not kept; callers that need it must look it up from getRoot.
        if (((ChipGroup) ViewBindings.findChildViewById(rootView, R.id.view_reviews_filters_panel_chip_group)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_reviews_filters_panel_chip_group)));
        }
        return new ViewReviewsFiltersPanelBinding(rootView);
    }

    @NonNull
    public static ViewReviewsFiltersPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The children attach to parent, so bind validates parent and returns it as the root.
        inflater.inflate(R.layout.view_reviews_filters_panel, parent);
        return bind(parent);
    }
}
