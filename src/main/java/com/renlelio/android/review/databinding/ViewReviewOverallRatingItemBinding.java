/*
 * Validates the overall rating item layout after it is inflated into a parent: two JLTextViews and
 * a ProgressBar must be present and are checked in that order. bind throws for the first missing
 * one, naming it by resource, and otherwise wraps the root alone.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.review.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ViewReviewOverallRatingItemBinding implements ViewBinding {
    private final View rootView;

    private ViewReviewOverallRatingItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReviewOverallRatingItemBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress; with both text views found and no progress bar, the
        // message names the progress bar's resource.
        int id = R.id.view_review_overall_rating_item_jl_text_view;
        if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_review_overall_rating_item_jl_text_view) != null) {
            id = R.id.view_review_overall_rating_item_jl_text_view_2;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_review_overall_rating_item_jl_text_view_2) != null) {
                id = R.id.view_review_overall_rating_item_progress_bar;
                if ((ProgressBar) ViewBindings.findChildViewById(rootView, R.id.view_review_overall_rating_item_progress_bar) != null) {
                    // Reached only after all three lookups succeed.
                    return new ViewReviewOverallRatingItemBinding(rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewReviewOverallRatingItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null because the layout attaches into it and parent becomes the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_review_overall_rating_item, parent);
        return bind(parent);
    }
}
