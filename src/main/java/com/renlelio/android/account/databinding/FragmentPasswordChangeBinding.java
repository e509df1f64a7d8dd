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
import com.renlelio.android.ui.views.JLSwitch;
import com.renlelio.android.ui.views.JLTextInputComposite;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

/**
 * Three fields share the type JLTextInputComposite. Which input each one holds depends only on the
 * argument slot bind passes it into.
 */
public final class FragmentPasswordChangeBinding implements ViewBinding {
    @NonNull
    public final JLTextInputComposite repeatNewPassword;

    @NonNull
    public final JLTextInputComposite currentPassword;

    @NonNull
    public final ComposeView appBarContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final JLTextInputComposite newPassword;

    @NonNull
    public final JLButton submitButton;

    @NonNull
    public final JLSwitch showPasswordToggle;

    /**
     * Parameter order follows the lookup order in bind, not the field order. Swapping two
     * JLTextInputComposite arguments compiles and silently exchanges the inputs.
     */
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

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
        // i always holds the id being looked up, so a failure reports the view that was actually
        // missing.
        int i = 2131362033;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362033);
        if (composeView != null) {
            i = 2131362134;
            JLButton jLButton = (JLButton) ViewBindings.findChildViewById(view, 2131362134);
            if (jLButton != null) {
                i = 2131362330;
                JLTextInputComposite currentPasswordInput = (JLTextInputComposite) ViewBindings.findChildViewById(view, 2131362330);
                if (currentPasswordInput != null) {
                    i = 2131362404;
                    // No cast is applied here, so a view of any type passes this check. The view
                    // is not kept.
                    if (ViewBindings.findChildViewById(view, 2131362404) != null) {
                        i = 2131363102;
                        JLTextInputComposite newPasswordInput = (JLTextInputComposite) ViewBindings.findChildViewById(view, 2131363102);
                        if (newPasswordInput != null) {
                            i = 2131363225;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363225);
                            if (constraintLayout != null) {
                                i = 2131363352;
                                JLTextInputComposite confirmPasswordInput = (JLTextInputComposite) ViewBindings.findChildViewById(view, 2131363352);
                                if (confirmPasswordInput != null) {
                                    i = 2131363448;
                                    // The ScrollView and the JLTextView checked below must exist
                                    // but are not stored.
                                    if ((ScrollView) ViewBindings.findChildViewById(view, 2131363448) != null) {
                                        i = 2131363594;
                                        // Stored as showPasswordToggle.
                                        JLSwitch jLSwitch = (JLSwitch) ViewBindings.findChildViewById(view, 2131363594);
                                        if (jLSwitch != null) {
                                            i = 2131363748;
                                            if ((JLTextView) ViewBindings.findChildViewById(view, 2131363748) != null) {
                                                // The root view must be a ConstraintLayout.
                                                ConstraintLayout rootView = (ConstraintLayout) view;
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
        // Reached on the first null lookup. getResourceName throws Resources.NotFoundException if
        // i is unknown to these resources.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the returned binding rooted
        // at the inflated view. viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(2131558556, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
