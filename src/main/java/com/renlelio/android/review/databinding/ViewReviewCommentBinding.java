/*
 * Confirms that the review comment layout, inflated into a parent, contains its three JLTextViews;
 * bind checks them in order and throws naming the first one missing, and the binding keeps only
 * the root view.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.review.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ViewReviewCommentBinding implements ViewBinding {
    private final View rootView;

    private ViewReviewCommentBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReviewCommentBinding bind(@NonNull View rootView) {
        // id tracks the view being checked; for example, if the first text view exists but the
        // second does not, the message names jl_text_view_2.
        int id = R.id.view_review_comment_jl_text_view;
        if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_review_comment_jl_text_view) != null) {
            id = R.id.view_review_comment_jl_text_view_2;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_review_comment_jl_text_view_2) != null) {
                id = R.id.view_review_comment_jl_text_view_3;
                if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_review_comment_jl_text_view_3) != null) {
                    // All three text views were found; the lookups serve only as validation and
                    // are not kept.
                    return new ViewReviewCommentBinding(rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewReviewCommentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's children go straight into parent, which becomes the binding's root.
        inflater.inflate(R.layout.view_review_comment, parent);
        return bind(parent);
    }
}
