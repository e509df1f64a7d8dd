/*
 * View binding for the fragment_feedback layout, whose root is a ConstraintLayout holding a
 * ComposeView and a nested ConstraintLayout. bind finds both children by ID in order and throws
 * NullPointerException with the missing view's resource name. The inflate overloads inflate
 * without attaching, add the root to the parent only when asked, and then bind it.
 */
package com.renlelio.android.feedback.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.feedback.R;

public final class FragmentFeedbackBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed ConstraintLayout so getRoot can return that narrower type instead of the View the
     * interface declares.
     */
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    public FragmentFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView, @NonNull ConstraintLayout constraintLayout) {
      this.rootView = rootView;
        this.composeView = composeView;
        this.rootLayout = constraintLayout;
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so a missing nested layout is reported by its own ID,
        // not as compose_view.
        int id = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
        if (composeView != null) {
            id = R.id.fragment_feedback_constraint_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                // The layout's root has to be a ConstraintLayout
                ConstraintLayout rootView = (ConstraintLayout) view;
                return new FragmentFeedbackBinding(rootView, composeView, constraintLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // false keeps the returned view as the layout root for bind; viewGroup must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_feedback, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
