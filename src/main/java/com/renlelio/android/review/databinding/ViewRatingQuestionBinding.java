/*
 * Validates the rating question layout after it is inflated into a parent: bind looks up fourteen
 * required children, one Guideline, five ImageViews and eight JLTextViews, in a fixed order and
 * stops at the first that is absent. Only the root view is kept, so the binding confirms the
 * structure without exposing the children. inflate attaches the layout to the given parent and
 * binds that parent, which then serves as the root.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.review.R;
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
        // id always holds the ID currently being checked, so when a lookup fails the exception
        // below names exactly that view.
        int id = R.id.view_rating_question_guideline;
        // Each nested level advances id before its lookup; for example, with the guideline and
        // first image view present but image_view_2 absent, the checks stop at the third level and
        // id is image_view_2.
        if ((Guideline) ViewBindings.findChildViewById(rootView, R.id.view_rating_question_guideline) != null) {
            id = R.id.view_rating_question_image_view;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.view_rating_question_image_view) != null) {
                id = R.id.view_rating_question_image_view_2;
                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.view_rating_question_image_view_2) != null) {
                    id = R.id.view_rating_question_image_view_3;
                    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.view_rating_question_image_view_3) != null) {
                        id = R.id.view_rating_question_image_view_4;
                        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.view_rating_question_image_view_4) != null) {
                            id = R.id.view_rating_question_image_view_5;
                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.view_rating_question_image_view_5) != null) {
                                // All five image views have been found here; the text views are
                                // then checked from the first through the eighth.
                                id = R.id.view_rating_question_jl_text_view;
                                if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_rating_question_jl_text_view) != null) {
                                    id = R.id.view_rating_question_jl_text_view_2;
                                    if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_rating_question_jl_text_view_2) != null) {
                                        id = R.id.view_rating_question_jl_text_view_3;
                                        if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_rating_question_jl_text_view_3) != null) {
                                            id = R.id.view_rating_question_jl_text_view_4;
                                            if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_rating_question_jl_text_view_4) != null) {
                                                id = R.id.view_rating_question_jl_text_view_5;
                                                if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_rating_question_jl_text_view_5) != null) {
                                                    id = R.id.view_rating_question_jl_text_view_6;
                                                    if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_rating_question_jl_text_view_6) != null) {
                                                        id = R.id.view_rating_question_jl_text_view_7;
                                                        if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_rating_question_jl_text_view_7) != null) {
                                                            id = R.id.view_rating_question_jl_text_view_8;
                                                            if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_rating_question_jl_text_view_8) != null) {
                                                                // Reached only when all fourteen lookups succeed;
                                                                // none of the found views are stored.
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
        // Any failed check falls through to here; getResourceName turns the int ID into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewRatingQuestionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check gives a clear message instead of a failure later in inflation or
        // lookup.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout's children directly into parent; bind then searches parent, so
        // getRoot returns the caller's ViewGroup rather than a new view.
        inflater.inflate(R.layout.view_rating_question, parent);
        return bind(parent);
    }
}
