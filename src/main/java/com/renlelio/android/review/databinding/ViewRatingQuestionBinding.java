package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.JLTextView;

public final class ViewRatingQuestionBinding implements ViewBinding {
    private final View rootView;

    private ViewRatingQuestionBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRatingQuestionBinding bind(@NonNull View rootView) {
        // id is advanced before each check, so a failure reports the first missing view in this
        // order: the guideline, five images, then eight text views.
        int id = 2131362570;
        if ((Guideline) ViewBindings.findChildViewById(rootView, 2131362570) != null) {
            id = 2131362753;
            if ((ImageView) ViewBindings.findChildViewById(rootView, 2131362753) != null) {
                id = 2131362754;
                if ((ImageView) ViewBindings.findChildViewById(rootView, 2131362754) != null) {
                    id = 2131362755;
                    if ((ImageView) ViewBindings.findChildViewById(rootView, 2131362755) != null) {
                        id = 2131362756;
                        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131362756) != null) {
                            id = 2131362757;
                            if ((ImageView) ViewBindings.findChildViewById(rootView, 2131362757) != null) {
                                id = 2131363813;
                                if ((JLTextView) ViewBindings.findChildViewById(rootView, 2131363813) != null) {
                                    id = 2131363818;
                                    if ((JLTextView) ViewBindings.findChildViewById(rootView, 2131363818) != null) {
                                        id = 2131363821;
                                        if ((JLTextView) ViewBindings.findChildViewById(rootView, 2131363821) != null) {
                                            id = 2131363863;
                                            if ((JLTextView) ViewBindings.findChildViewById(rootView, 2131363863) != null) {
                                                id = 2131363864;
                                                if ((JLTextView) ViewBindings.findChildViewById(rootView, 2131363864) != null) {
                                                    id = 2131363865;
                                                    if ((JLTextView) ViewBindings.findChildViewById(rootView, 2131363865) != null) {
                                                        id = 2131363866;
                                                        if ((JLTextView) ViewBindings.findChildViewById(rootView, 2131363866) != null) {
                                                            id = 2131363867;
                                                            if ((JLTextView) ViewBindings.findChildViewById(rootView, 2131363867) != null) {
                                                                // All fourteen views are only verified. The binding
                                                                // keeps no references, so a caller gains only the
                                                                // guarantee that every required view is present.
                                                                return new ViewRatingQuestionBinding(rootView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check fails; id then holds that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewRatingQuestionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is attached to parent on inflation and bind receives parent rather than a
        // separate root, hence the null check above.
        inflater.inflate(2131558830, parent);
        return bind(parent);
    }
}
