package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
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
        // id is advanced before each check, so the exception names the first of the three text
        // views that is missing.
        int id = 2131362041;
        if ((JLTextView) ViewBindings.findChildViewById(rootView, 2131362041) != null) {
            id = 2131362236;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, 2131362236) != null) {
                id = 2131362249;
                if ((JLTextView) ViewBindings.findChildViewById(rootView, 2131362249) != null) {
                    return new ViewReviewCommentBinding(rootView);
                }
            }
        }
        // Reached only when a check fails.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewReviewCommentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // parent receives the inflated views and is then passed to bind, hence the null check
        // above.
        inflater.inflate(2131558831, parent);
        return bind(parent);
    }
}
