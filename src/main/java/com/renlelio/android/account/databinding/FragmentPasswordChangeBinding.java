/*
 * Binds the password change layout, rooted in a ConstraintLayout, to seven typed fields. These are
 * the three password inputs, the submit button, the show-password switch, the app bar and a
 * content layout. inflate produces the view tree and delegates to bind. bind checks each required
 * ID in a fixed order and throws naming the first missing one; otherwise it casts the root and
 * calls the constructor. A divider, a scroll view and one text view must be present but are not
 * kept.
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
import com.renlelio.android.ui.views.JLSwitch;
import com.renlelio.android.ui.views.JLTextInputComposite;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class FragmentPasswordChangeBinding implements ViewBinding {
    /**
     * Filled from the view with ID confirm_password_input, which the constructor receives as
     * confirmPasswordInput.
     */
    @NonNull
    public final JLTextInputComposite repeatNewPassword;

    /**
     * Filled from current_password_input.
     */
    @NonNull
    public final JLTextInputComposite currentPassword;

    @NonNull
    public final ComposeView appBarContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Filled from new_password_input.
     */
    @NonNull
    public final JLTextInputComposite newPassword;

    /**
     * Filled from the view with ID j_l_button.
     */
    @NonNull
    public final JLButton submitButton;

    /**
     * Filled from the view with ID j_l_switch.
     */
    @NonNull
    public final JLSwitch showPasswordToggle;

    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Parameter names differ from field names: composeView maps to appBarContainer, button to
     * submitButton and confirmPasswordInput to repeatNewPassword. Three parameters share the
     * JLTextInputComposite type, so a reordered call still compiles but mixes up the current, new
     * and repeated password fields.
     */
    public FragmentPasswordChangeBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView, @NonNull JLButton button, @NonNull JLTextInputComposite currentPasswordInput, @NonNull JLTextInputComposite newPasswordInput, @NonNull ConstraintLayout contentLayout, @NonNull JLTextInputComposite confirmPasswordInput, @NonNull JLSwitch showPasswordToggle) {
      this.rootView = rootView;
        this.appBarContainer = composeView;
        this.submitButton = button;
        this.currentPassword = currentPasswordInput;
        this.newPassword = newPasswordInput;
        this.contentLayout = contentLayout;
        this.repeatNewPassword = confirmPasswordInput;
        this.showPasswordToggle = showPasswordToggle;
    }

    @NonNull
    public static FragmentPasswordChangeBinding bind(@NonNull View view) {
        // i tracks the ID being looked up, so the exception after the nesting names the first
        // missing view. For example, if new_password_input is absent, the message ends in
        // id/new_password_input.
        int i = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
        if (composeView != null) {
            i = R.id.j_l_button;
            JLButton jLButton = (JLButton) ViewBindings.findChildViewById(view, R.id.j_l_button);
            if (jLButton != null) {
                i = R.id.current_password_input;
                JLTextInputComposite currentPasswordInput = (JLTextInputComposite) ViewBindings.findChildViewById(view, R.id.current_password_input);
                if (currentPasswordInput != null) {
                    i = R.id.divider2;
                    // The divider is checked as a plain View with no cast and is not kept; only
                    // its presence matters.
                    if (ViewBindings.findChildViewById(view, R.id.divider2) != null) {
                        i = R.id.new_password_input;
                        JLTextInputComposite newPasswordInput = (JLTextInputComposite) ViewBindings.findChildViewById(view, R.id.new_password_input);
                        if (newPasswordInput != null) {
                            i = R.id.fragment_password_change_constraint_layout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.fragment_password_change_constraint_layout);
                            if (constraintLayout != null) {
                                i = R.id.confirm_password_input;
                                JLTextInputComposite confirmPasswordInput = (JLTextInputComposite) ViewBindings.findChildViewById(view, R.id.confirm_password_input);
                                if (confirmPasswordInput != null) {
                                    i = R.id.fragment_marketing_preferences_scroll_view;
                                    // Here the view under this ID is cast to ScrollView, while the
                                    // card screen casts a view under the same ID name to
                                    // NestedScrollView. A view of another type here throws
                                    // ClassCastException. The view is required but discarded.
                                    if ((ScrollView) ViewBindings.findChildViewById(view, R.id.fragment_marketing_preferences_scroll_view) != null) {
                                        i = R.id.j_l_switch;
                                        JLSwitch jLSwitch = (JLSwitch) ViewBindings.findChildViewById(view, R.id.j_l_switch);
                                        if (jLSwitch != null) {
                                            i = R.id.fragment_password_change_jl_text_view;
                                            // The last text view is required but not kept. The
                                            // root is cast only after this check passes.
                                            if ((JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_password_change_jl_text_view) != null) {
                                                // The root view must be a ConstraintLayout.
                                                ConstraintLayout rootView = (ConstraintLayout) view;
                                                // Arguments follow the constructor's parameter
                                                // order, which matches the order of lookups except
                                                // for the unkept views.
                                                return new FragmentPasswordChangeBinding(rootView, composeView, jLButton, currentPasswordInput, newPasswordInput, constraintLayout, confirmPasswordInput, jLSwitch);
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
        // Reached only after a null lookup. getResourceName converts i into a name of the form
        // package:id/entry for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than the parent, which
        // only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.fragment_password_change, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true. The root is attached
            // before bind runs, so a bind failure leaves it in the parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
