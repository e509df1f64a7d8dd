/*
 * View binding for the dialog_sliding_feedback layout. bind looks up each required child by ID in
 * a fixed order and throws NullPointerException naming the first one missing. The inflate
 * overloads inflate the layout and then hand it to bind. The nested leave-rating view is bound
 * through LayoutLeaveRatingInPlayStoreBinding, so its own required children are checked as part of
 * the same call. All fields are final and set once by the constructor.
 */
package com.renlelio.android.feedback.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.feedback.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class DialogSlidingFeedbackBinding implements ViewBinding {
    @NonNull
    public final JLButton cancelButton;
    /**
     * Nested binding for the included leave-rating view, built in bind from the leave_rating_view
     * child.
     */
    @NonNull
    public final LayoutLeaveRatingInPlayStoreBinding leaveRatingLayout;
    /**
     * The view passed to bind, typed View here although bind only accepts a FrameLayout root.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final ConstraintLayout feedbackContainer;
    @NonNull
    public final JLTextView messageText;

    @NonNull
    public final JLButton submitButton;


    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public DialogSlidingFeedbackBinding(@NonNull View rootView, @NonNull ConstraintLayout constraintLayout, @NonNull LayoutLeaveRatingInPlayStoreBinding layoutLeaveRatingInPlayStoreBinding, @NonNull JLButton submitButton,
                                        @NonNull JLTextView messageText, @NonNull JLButton cancelButton) {
      this.rootView = rootView;
        this.feedbackContainer = constraintLayout;
        this.leaveRatingLayout = layoutLeaveRatingInPlayStoreBinding;
        this.submitButton = submitButton;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static DialogSlidingFeedbackBinding bind(@NonNull View view) {
        // id always holds the last ID tried, so the final throw names the missing view; for
        // example, if constraint_layout is found but the next text view is not, the message names
        // dialog_sliding_feedback_text_view.
        int id = R.id.constraint_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.dialog_sliding_feedback_text_view;
            JLTextView textView = (JLTextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.other_text_view;
                JLTextView otherTextView = (JLTextView) ViewBindings.findChildViewById(view, id);
                if (otherTextView != null) {
                    id = R.id.leave_rating_view;
                    View leaveRatingView = ViewBindings.findChildViewById(view, id);
                    if (leaveRatingView != null) {
                        // Binding the nested view can throw its own NullPointerException for its
                        // missing children before the remaining IDs here are checked.
                        LayoutLeaveRatingInPlayStoreBinding leaveRatingBinding = LayoutLeaveRatingInPlayStoreBinding.bind(leaveRatingView);
                        id = R.id.submit_button;
                        JLButton submitButton = (JLButton) ViewBindings.findChildViewById(view, id);
                        if (submitButton != null) {
                            id = R.id.message_text;
                            JLTextView messageText = (JLTextView) ViewBindings.findChildViewById(view, id);
                            if (messageText != null) {
                                id = R.id.dialog_sliding_feedback_cancel_button;
                                JLButton cancelButton = (JLButton) ViewBindings.findChildViewById(view, id);
                                if (cancelButton != null) {
                                    // The layout's root has to be a FrameLayout
                                    FrameLayout rootLayout = (FrameLayout) view;
                                    // The root is stored as the plain view; the FrameLayout cast
                                    // above only enforces its type and throws ClassCastException
                                    // for any other root.
                                    return new DialogSlidingFeedbackBinding(view, constraintLayout, leaveRatingBinding, submitButton, messageText, cancelButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here; getResourceName turns the numeric id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogSlidingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without layout params from a parent and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSlidingFeedbackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout root rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.dialog_sliding_feedback, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
