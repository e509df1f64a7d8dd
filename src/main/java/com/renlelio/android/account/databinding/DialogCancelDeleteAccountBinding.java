/*
 * Gives typed access to the dialog_cancel_delete_account layout: a confirm button, a close icon,
 * title and message texts, and a circular progress indicator under a ConstraintLayout root. bind
 * checks seven child ids in sequence and throws a NullPointerException naming the first one not
 * found. inflate builds the layout detached, attaches it on request, then binds. The constructor
 * takes the root second, after confirmButton, so its argument order matches neither the field
 * order nor the lookup order.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class DialogCancelDeleteAccountBinding implements ViewBinding {
    @NonNull
    public final JLButton confirmButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final JLTextView titleText;
    @NonNull
    public final JLTextView messageText;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    /**
     * Public, and also what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Arguments are positional. The two JLTextView parameters share a type, so swapping title and
     * message would still compile and the two texts would trade places.
     */
    public DialogCancelDeleteAccountBinding(@NonNull final JLButton confirmButton, @NonNull final ConstraintLayout rootView, @NonNull final CircularProgressIndicator progressIndicator, @NonNull final ImageView closeIcon, @NonNull final JLTextView titleText, @NonNull final JLTextView messageText) {
        this.confirmButton = confirmButton;
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCancelDeleteAccountBinding bind(@NonNull final View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.jl_button;
        final JLButton jlButton = (JLButton)ViewBindings.findChildViewById(view, id);
        if (jlButton != null) {
            // The root cast happens only after the first button is found; a root of another type
            // throws ClassCastException.
            final ConstraintLayout constraintLayout = (ConstraintLayout)view;
            id = R.id.dialog_cancel_delete_account_image_view;
            final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.circular_progress_indicator;
                final CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator)ViewBindings.findChildViewById(view, id);
                if (circularProgressIndicator != null) {
                    id = R.id.image_view2;
                    // image_view2, not the image view found just above, is what becomes closeIcon.
                    final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.jl_text_view;
                        final JLTextView jlTextView = (JLTextView)ViewBindings.findChildViewById(view, id);
                        if (jlTextView != null) {
                            id = R.id.jl_text_view2;
                            final JLTextView jlTextView2 = (JLTextView)ViewBindings.findChildViewById(view, id);
                            if (jlTextView2 != null) {
                                id = R.id.jl_text_view3;
                                final JLTextView jlTextView3 = (JLTextView)ViewBindings.findChildViewById(view, id);
                                if (jlTextView3 != null) {
                                    // jl_text_view becomes titleText, jl_text_view2 becomes
                                    // messageText, and image_view2 becomes closeIcon.
                                    return new DialogCancelDeleteAccountBinding(jlButton, constraintLayout, circularProgressIndicator, imageView2, jlTextView, jlTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup; id still holds the id that failed, so the message names
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogCancelDeleteAccountBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogCancelDeleteAccountBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        // Inflated detached so bind gets the ConstraintLayout root. With attachToRoot true,
        // viewGroup must be non-null for addView.
        final View inflate = layoutInflater.inflate(R.layout.dialog_cancel_delete_account, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
