/*
 * Holds typed references to the views of the email-change layout, so callers avoid repeated ID
 * lookups. A binding comes from inflate, which inflates R.layout.fragment_email_change and then
 * calls bind, or from calling bind directly on a root that is already inflated. bind looks up each
 * required child in a fixed order and stops at the first one missing, throwing with that view's
 * resource name. Only when every lookup succeeds is the root cast and the constructor called.
 * After that the object holds only final fields and does no further work.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextInputComposite;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class FragmentEmailChangeBinding implements ViewBinding {
    @NonNull
    public final ComposeView appBarContainer;
    @NonNull
    public final JLTextInputComposite reTypeEmail;
    @NonNull
    public final JLTextInputComposite newEmail;

    /**
     * Same object as the private rootView and as getRoot(); the constructor assigns both from its
     * first argument.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Filled from R.id.fragment_password_change_constraint_layout, not from an ID under the
     * email-change prefix, so bind requires a view with that ID inside this layout.
     */
    @NonNull
    public final ConstraintLayout successMessageContainer;
    @NonNull
    public final JLTextView messageText;
    @NonNull
    public final JLButton submitButton;

    /**
     * Arguments arrive in bind's lookup order, not field order. newEmail and reTypeEmail
     * share a type, so swapping them still compiles but silently crosses the two inputs.
     */
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // Returns the view bind received, already cast to ConstraintLayout; it is the same instance
      // as rootLayout.
      return rootView;
    }

    public FragmentEmailChangeBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
            @NonNull JLButton submitButton, @NonNull JLTextInputComposite emailInput,
            @NonNull ConstraintLayout successMessageContainer,
            @NonNull JLTextInputComposite confirmEmailInput, @NonNull JLTextView messageText) {
      this.rootView = rootView;
        this.rootLayout = rootView;
        this.appBarContainer = composeView;
        this.submitButton = submitButton;
        this.newEmail = emailInput;
        this.successMessageContainer = successMessageContainer;
        this.reTypeEmail = confirmEmailInput;
        this.messageText = messageText;
    }

    @NonNull
    public static FragmentEmailChangeBinding bind(@NonNull View view) {
        // i holds the ID of the lookup in progress, and each branch updates it before searching,
        // so the exception after the nest names the first view found missing.
        int i = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
        if (composeView != null) {
            i = R.id.j_l_button;
            JLButton submitButton = (JLButton) ViewBindings.findChildViewById(view, R.id.j_l_button);
            if (submitButton != null) {
                i = R.id.fragment_email_change_constraint_layout;
                // Checked for presence only. The ConstraintLayout is not stored, so the layout
                // must still contain it even though no field exposes it.
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.fragment_email_change_constraint_layout)) != null) {
                    i = R.id.email_input;
                    JLTextInputComposite emailInput = (JLTextInputComposite) ViewBindings.findChildViewById(view, R.id.email_input);
                    if (emailInput != null) {
                        i = R.id.fragment_password_change_constraint_layout;
                        ConstraintLayout successMessageContainer = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                R.id.fragment_password_change_constraint_layout);
                        if (successMessageContainer != null) {
                            i = R.id.confirm_email_input;
                            JLTextInputComposite confirmEmailInput = (JLTextInputComposite) ViewBindings.findChildViewById(
                                    view, R.id.confirm_email_input);
                            if (confirmEmailInput != null) {
                                i = R.id.fragment_marketing_preferences_scroll_view;
                                // Another presence-only check, using the scroll-view ID named for
                                // the marketing-preferences screen; the bound layout must contain
                                // a view with it.
                                if (((ScrollView) ViewBindings.findChildViewById(view, R.id.fragment_marketing_preferences_scroll_view)) != null) {
                                    i = R.id.fragment_email_change_message_text;
                                    JLTextView messageText = (JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_email_change_message_text);
                                    if (messageText != null) {
                                        i = R.id.fragment_email_change_jl_text_view;
                                        // Presence only: this text view must exist, but unlike
                                        // messageText above no field keeps it.
                                        if (((JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_email_change_jl_text_view)) != null) {
                                            // The cast checks the root view type.
                                            ConstraintLayout rootView = (ConstraintLayout) view;
                                            return new FragmentEmailChangeBinding(rootView, composeView,
                                                    submitButton, emailInput, successMessageContainer,
                                                    confirmEmailInput, messageText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. i then names that view, so with
        // R.id.email_input absent the message names it even if later views are missing too.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentEmailChangeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentEmailChangeBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so bind receives the layout root itself; a non-null
        // viewGroup still supplies the layout parameters for that root.
        View inflate = layoutInflater.inflate(R.layout.fragment_email_change, viewGroup, false);
        if (attachToParent) {
            // Attachment happens after inflation and before bind. With attachToParent true,
            // viewGroup must be non-null, or addView on it throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
