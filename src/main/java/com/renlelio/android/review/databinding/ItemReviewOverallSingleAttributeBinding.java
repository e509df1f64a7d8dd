/*
 * Wraps the layout whose root is a ReviewOverallRatingAttributeView: inflate builds that root
 * detached, optionally adds it to a parent, and bind casts the same root and keeps it twice, once
 * typed as the attribute view and once as the plain View that getRoot returns.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelio.android.review.R;
import com.renlelio.android.review.presentation.view.ReviewOverallRatingAttributeView;

public final class ItemReviewOverallSingleAttributeBinding implements ViewBinding {
    /**
     * Typed handle to the root; when built through bind it is the same object as rootView_.
     */
    @NonNull
    public final ReviewOverallRatingAttributeView rootView;

    private final View rootView_;

    @Override
    @NonNull
    public View getRoot() {
      return rootView_;
    }

    /**
     * Takes the two references separately, so a direct caller may pass different objects; getRoot
     * reports the first one.
     */
    public ItemReviewOverallSingleAttributeBinding(@NonNull View rootView, @NonNull ReviewOverallRatingAttributeView attributeView) {
      this.rootView_ = rootView;
        this.rootView = attributeView;
    }

    @NonNull
    public static ItemReviewOverallSingleAttributeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout's root is any other type.
        return new ItemReviewOverallSingleAttributeBinding(rootView, (ReviewOverallRatingAttributeView) rootView);
    }

    @NonNull
    public static ItemReviewOverallSingleAttributeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReviewOverallSingleAttributeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params while attaching is left
        // to the next step; with attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_review_overall_single_attribute, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
