package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBindings;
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
        // Three text views, a Barrier and a LinearLayout are checked in that order. id follows
        // each check so the error names the first missing one.
        int id = 2131362872;
        if ((JLTextView) ViewBindings.findChildViewById(rootView, 2131362872) != null) {
            id = 2131362903;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, 2131362903) != null) {
                id = 2131362954;
                if ((JLTextView) ViewBindings.findChildViewById(rootView, 2131362954) != null) {
                    id = 2131363190;
                    if ((Barrier) ViewBindings.findChildViewById(rootView, 2131363190) != null) {
                        id = 2131363465;
                        if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131363465) != null) {
                            // Nothing is stored; the instance only shows that all five views were
                            // present.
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
        // The layout is attached to parent on inflation and bind receives parent, so parent must
        // be non-null.
        inflater.inflate(2131558832, parent);
        return bind(parent);
    }
}
