/*
 * Binds a ConstraintLayout-rooted layout and exposes a compose view, a button and one message text
 * view. inflate builds the tree and calls bind, which checks five IDs in a fixed order and throws
 * with the name of the first missing one. An image view and a second text view must be present but
 * are not kept.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class FragmentProcessingRequestBinding implements ViewBinding {
    @NonNull
    public final JLButton button;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final JLTextView messageText;

    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * The parameter order puts composeView before button, unlike the field order. Each parameter
     * has a distinct type, so a misordered call fails to compile.
     */
    public FragmentProcessingRequestBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView, @NonNull JLButton button, @NonNull JLTextView messageText) {
      this.rootView = rootView;
        this.composeView = composeView;
        this.button = button;
        this.messageText = messageText;
    }

    @NonNull
    public static FragmentProcessingRequestBinding bind(@NonNull View view) {
        // i is updated before each lookup so that the exception below names the first ID that
        // returned null; a missing button, for example, leaves i at
        // fragment_processing_request_j_l_button.
        int i = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
        if (composeView != null) {
            i = R.id.fragment_processing_request_image_view;
            // The image is only checked for presence; no field holds it.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.fragment_processing_request_image_view) != null) {
                i = R.id.fragment_processing_request_j_l_button;
                JLButton jLButton = (JLButton) ViewBindings.findChildViewById(view, R.id.fragment_processing_request_j_l_button);
                if (jLButton != null) {
                    i = R.id.fragment_processing_request_j_l_text_view;
                    // Two IDs differ only by j_l versus jl. This one,
                    // fragment_processing_request_j_l_text_view, becomes messageText, and the
                    // other is only checked. Swapping them in the layout changes which view the
                    // field refers to.
                    JLTextView jLTextView = (JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_processing_request_j_l_text_view);
                    if (jLTextView != null) {
                        i = R.id.fragment_processing_request_jl_text_view;
                        if ((JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_processing_request_jl_text_view) != null) {
                            // The root view must be a ConstraintLayout.
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            // The argument order matches the constructor, not the field order.
                            return new FragmentProcessingRequestBinding(rootView, composeView, jLButton, jLTextView);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns i into a name of the form
        // package:id/entry.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentProcessingRequestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentProcessingRequestBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root; the parent only supplies
        // layout params.
        View inflate = layoutInflater.inflate(R.layout.fragment_processing_request, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true makes addView throw. The root is attached
            // before bind runs.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
