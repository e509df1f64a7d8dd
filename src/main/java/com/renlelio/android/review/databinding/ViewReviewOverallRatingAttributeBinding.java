/*
 * Checks that the overall rating attribute layout, inflated into a parent, contains five required
 * views: two numbered JLTextViews, a JLTextView with ID product_name, a Barrier and a
 * LinearLayout. bind tests them in that order and throws for the first missing one, naming its
 * resource; on success only the root view is kept.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.review.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ViewReviewOverallRatingAttributeBinding implements ViewBinding {
    private final View rootView;

    private ViewReviewOverallRatingAttributeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReviewOverallRatingAttributeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that the exception names the view that failed.
        int id = R.id.view_review_overall_rating_attribute_jl_text_view;
        if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_review_overall_rating_attribute_jl_text_view) != null) {
            id = R.id.view_review_overall_rating_attribute_jl_text_view_2;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_review_overall_rating_attribute_jl_text_view_2) != null) {
                // product_name is checked third; if it is absent after both numbered text views
                // are found, the message names product_name.
                id = R.id.product_name;
                if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.product_name) != null) {
                    id = R.id.view_review_overall_rating_attribute_barrier;
                    // The Barrier is looked up like any other child, so a layout without it also
                    // fails to bind.
                    if ((Barrier) ViewBindings.findChildViewById(rootView, R.id.view_review_overall_rating_attribute_barrier) != null) {
                        id = R.id.view_review_overall_rating_attribute_linear_layout;
                        if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_review_overall_rating_attribute_linear_layout) != null) {
                            return new ViewReviewOverallRatingAttributeBinding(rootView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewReviewOverallRatingAttributeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout into parent; bind then validates and wraps parent itself.
        inflater.inflate(R.layout.view_review_overall_rating_attribute, parent);
        return bind(parent);
    }
}
