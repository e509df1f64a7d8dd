package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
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
        // Two text views and a ProgressBar are required, checked in that order. id records the
        // current check for the error message.
        int id = 2131363381;
        if ((JLTextView) ViewBindings.findChildViewById(rootView, 2131363381) != null) {
            id = 2131363551;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, 2131363551) != null) {
                id = 2131363552;
                if ((ProgressBar) ViewBindings.findChildViewById(rootView, 2131363552) != null) {
                    return new ViewReviewOverallRatingItemBinding(rootView);
                }
            }
        }
        // getResourceName turns the numeric ID into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewReviewOverallRatingItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is inflated into parent, which is then what bind checks.
        inflater.inflate(2131558833, parent);
        return bind(parent);
    }
}
