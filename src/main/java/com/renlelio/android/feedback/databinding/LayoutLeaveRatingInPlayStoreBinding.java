/*
 * View binding for the leave-rating layout, which can be bound alone or nested inside the sliding
 * feedback dialog's binding. bind requires three text views by ID, in order, and casts the root to
 * ConstraintLayout. That same root object is stored both as rootView and as feedbackLikeContainer.
 * A missing child raises NullPointerException naming its resource.
 */
package com.renlelio.android.feedback.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.feedback.R;
import com.renlelio.android.ui.views.JLTextView;

public final class LayoutLeaveRatingInPlayStoreBinding implements ViewBinding {
    @NonNull
    public final JLTextView descRating;
    @NonNull
    public final View rootView;
    @NonNull
    public final ConstraintLayout feedbackLikeContainer;
    @NonNull
    public final JLTextView title;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public LayoutLeaveRatingInPlayStoreBinding(@NonNull View rootView, @NonNull ConstraintLayout constraintLayout, @NonNull JLTextView descRating, @NonNull JLTextView title) {
      this.rootView = rootView;
        this.feedbackLikeContainer = constraintLayout;
        this.descRating = descRating;
        this.title = title;
    }

    @NonNull
    public static LayoutLeaveRatingInPlayStoreBinding bind(@NonNull View view) {
        int id = R.id.layout_leave_rating_in_play_store_jl_text_view;
        if (((JLTextView) ViewBindings.findChildViewById(view, id)) != null) {
            // The root is cast only after the first text view is found, so a missing first child
            // is reported before a root of the wrong type, which throws ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.desc_rating;
            JLTextView descRating = (JLTextView) ViewBindings.findChildViewById(view, id);
            if (descRating != null) {
                id = R.id.layout_leave_rating_in_play_store_title;
                JLTextView title = (JLTextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    return new LayoutLeaveRatingInPlayStoreBinding(view, constraintLayout, descRating, title);
                }
            }
        }
        // id names the lookup that failed; for example, when only the title is absent, the message
        // names the title's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutLeaveRatingInPlayStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLeaveRatingInPlayStoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup may be null only when attachToParent is false; the root is added by hand so
        // bind gets the inflated layout itself.
        View root = inflater.inflate(R.layout.layout_leave_rating_in_play_store, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
