/*
 * Exposes seventeen views of the manage-account layout, one of them a nested
 * DialogCancelDeleteAccountBinding, as final fields of one binding object. inflate builds the tree
 * from R.layout.fragment_manage_account and passes its root to bind. bind walks twenty-two lookups
 * in a fixed order: five IDs, three images and two text views, are required but not kept, and the
 * dialog child goes to its own binding's bind. The first null ends the walk with a
 * NullPointerException naming that ID; otherwise the root is cast to ConstraintLayout and each
 * kept view is passed to the constructor.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class FragmentManageAccountBinding implements ViewBinding {
    @NonNull
    public final JLButton actionButton;
    @NonNull
    public final ComposeView composeView;
    /**
     * Not a View but a nested binding, built by DialogCancelDeleteAccountBinding.bind from the
     * child with R.id.dialog_view; the dialog's own views are reached through it.
     */
    @NonNull
    public final DialogCancelDeleteAccountBinding cancelDeleteAccountDialog;
    @NonNull
    public final ConstraintLayout firstOptionLayout;
    @NonNull
    public final JLTextView firstOptionText;
    @NonNull
    public final ConstraintLayout fourthOptionLayout;
    @NonNull
    public final JLTextView fourthOptionText;
    @NonNull
    public final ConstraintLayout secondOptionLayout;
    @NonNull
    public final JLTextView secondOptionText;
    @NonNull
    public final JLTextView thirdOptionText;
    @NonNull
    public final JLTextView thirdTitleText;
    @NonNull
    public final ConstraintLayout thirdOptionLayout;
    /**
     * Bound from R.id.fragment_marketing_preferences_scroll_view, the same ID that the
     * email-change and marketing-preferences bindings look up for their scroll view.
     */
    @NonNull
    public final ScrollView manageAccountLayout;
    /**
     * Comes from R.id.fragment_manage_account_jl_text_view. bind requires the next two IDs in that
     * series without storing them, and the three after those fill tvDeleteAccountTitle,
     * tvDeleteAccountText and tvPrivacyMessage.
     */
    @NonNull
    public final JLTextView firstTitleText;
    @NonNull
    public final JLTextView tvDeleteAccountTitle;
    @NonNull
    public final JLTextView tvDeleteAccountText;
    @NonNull
    public final JLTextView tvPrivacyMessage;

    /**
     * Root returned by getRoot; here no public field aliases it, unlike rootLayout in the
     * email-change binding.
     */
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Parameter order matches neither the field order nor bind's lookup order. Nine JLTextView and
     * four ConstraintLayout child parameters share types, so a swap among them compiles and binds
     * the wrong view to a field.
     */
    public FragmentManageAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
            @NonNull JLButton actionButton,
            @NonNull DialogCancelDeleteAccountBinding cancelDeleteAccountDialog,
            @NonNull ConstraintLayout firstOptionLayout, @NonNull ConstraintLayout fourthOptionLayout,
            @NonNull ConstraintLayout secondOptionLayout, @NonNull ConstraintLayout thirdOptionLayout,
            @NonNull JLTextView firstOptionText, @NonNull JLTextView fourthOptionText,
            @NonNull JLTextView thirdOptionText, @NonNull JLTextView thirdTitleText,
            @NonNull JLTextView secondOptionText, @NonNull ScrollView manageAccountLayout,
            @NonNull JLTextView firstTitleText, @NonNull JLTextView tvDeleteAccountTitle,
            @NonNull JLTextView tvDeleteAccountText, @NonNull JLTextView tvPrivacyMessage) {
      this.rootView = rootView;
        this.composeView = composeView;
        this.actionButton = actionButton;
        this.cancelDeleteAccountDialog = cancelDeleteAccountDialog;
        this.firstOptionLayout = firstOptionLayout;
        this.fourthOptionLayout = fourthOptionLayout;
        this.secondOptionLayout = secondOptionLayout;
        this.thirdOptionLayout = thirdOptionLayout;
        this.firstOptionText = firstOptionText;
        this.fourthOptionText = fourthOptionText;
        this.thirdOptionText = thirdOptionText;
        this.thirdTitleText = thirdTitleText;
        this.secondOptionText = secondOptionText;
        this.manageAccountLayout = manageAccountLayout;
        this.firstTitleText = firstTitleText;
        this.tvDeleteAccountTitle = tvDeleteAccountTitle;
        this.tvDeleteAccountText = tvDeleteAccountText;
        this.tvPrivacyMessage = tvPrivacyMessage;
    }

    @NonNull
    public static FragmentManageAccountBinding bind(@NonNull View view) {
        // Lookups run in ascending ID order. If both R.id.first_option_layout and R.id.first_option_text were missing, the
        // message would name R.id.first_option_layout, the first failure, not every missing view.
        int i = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
        if (composeView != null) {
            i = R.id.fragment_manage_account_action_button;
            JLButton actionButton = (JLButton) ViewBindings.findChildViewById(view, R.id.fragment_manage_account_action_button);
            if (actionButton != null) {
                i = R.id.dialog_view;
                // Fetched as a plain View because the nested binding's bind takes the child view
                // itself rather than a typed reference.
                View dialogView = ViewBindings.findChildViewById(view, R.id.dialog_view);
                if (dialogView != null) {
                    // Runs before i moves on. Any exception DialogCancelDeleteAccountBinding.bind
                    // raises propagates out of this method unchanged, before the image lookups
                    // run.
                    DialogCancelDeleteAccountBinding cancelDeleteAccountDialog = DialogCancelDeleteAccountBinding.bind(
                            dialogView);
                    i = R.id.fragment_manage_account_image_view;
                    // These three ImageViews are checked for presence only. Their IDs are
                    // consecutive, from R.id.fragment_manage_account_image_view to R.id.fragment_manage_account_image_view_3.
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.fragment_manage_account_image_view)) != null) {
                        i = R.id.fragment_manage_account_image_view_2;
                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.fragment_manage_account_image_view_2)) != null) {
                            i = R.id.fragment_manage_account_image_view_3;
                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.fragment_manage_account_image_view_3)) != null) {
                                i = R.id.first_option_layout;
                                ConstraintLayout firstOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                        R.id.first_option_layout);
                                if (firstOptionLayout != null) {
                                    i = R.id.fourth_option_layout;
                                    ConstraintLayout fourthOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(
                                            view, R.id.fourth_option_layout);
                                    if (fourthOptionLayout != null) {
                                        i = R.id.second_option_layout;
                                        ConstraintLayout secondOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(
                                                view, R.id.second_option_layout);
                                        if (secondOptionLayout != null) {
                                            i = R.id.third_option_layout;
                                            ConstraintLayout thirdOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(
                                                    view, R.id.third_option_layout);
                                            if (thirdOptionLayout != null) {
                                                i = R.id.fragment_marketing_preferences_scroll_view;
                                                // Kept as manageAccountLayout. If this lookup fails,
                                                // the exception shows the marketing-preferences
                                                // name, not a manage-account one.
                                                ScrollView manageAccountLayout = (ScrollView) ViewBindings.findChildViewById(view, R.id.fragment_marketing_preferences_scroll_view);
                                                if (manageAccountLayout != null) {
                                                    i = R.id.first_option_text;
                                                    JLTextView firstOptionText = (JLTextView) ViewBindings.findChildViewById(
                                                            view, R.id.first_option_text);
                                                    if (firstOptionText != null) {
                                                        i = R.id.fourth_option_text;
                                                        JLTextView fourthOptionText = (JLTextView) ViewBindings.findChildViewById(
                                                                view, R.id.fourth_option_text);
                                                        if (fourthOptionText != null) {
                                                            i = R.id.third_option_text;
                                                            JLTextView thirdOptionText = (JLTextView) ViewBindings.findChildViewById(
                                                                    view, R.id.third_option_text);
                                                            if (thirdOptionText != null) {
                                                                i = R.id.third_title_text;
                                                                JLTextView thirdTitleText = (JLTextView) ViewBindings.findChildViewById(
                                                                        view, R.id.third_title_text);
                                                                if (thirdTitleText != null) {
                                                                    i = R.id.fragment_manage_account_jl_text_view;
                                                                    JLTextView firstTitleText = (JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_manage_account_jl_text_view);
                                                                    if (firstTitleText != null) {
                                                                        i = R.id.fragment_manage_account_jl_text_view_2;
                                                                        // Presence only, like the next lookup; neither of
                                                                        // these two text views gets a field.
                                                                        if (((JLTextView) ViewBindings.findChildViewById(view,
                                                                                R.id.fragment_manage_account_jl_text_view_2)) != null) {
                                                                            i = R.id.fragment_manage_account_jl_text_view_3;
                                                                            if (((JLTextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.fragment_manage_account_jl_text_view_3)) != null) {
                                                                                i = R.id.fragment_manage_account_jl_text_view_4;
                                                                                JLTextView tvDeleteAccountTitle = (JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_manage_account_jl_text_view_4);
                                                                                if (tvDeleteAccountTitle != null) {
                                                                                    i = R.id.fragment_manage_account_jl_text_view_5;
                                                                                    JLTextView tvDeleteAccountText = (JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_manage_account_jl_text_view_5);
                                                                                    if (tvDeleteAccountText != null) {
                                                                                        // secondOptionText is looked up after the
                                                                                        // delete-account texts, so when it and
                                                                                        // R.id.fragment_manage_account_jl_text_view_6 are
                                                                                        // both absent, this ID is the one reported.
                                                                                        i = R.id.second_option_text;
                                                                                        JLTextView secondOptionText = (JLTextView) ViewBindings.findChildViewById(
                                                                                                view,
                                                                                                R.id.second_option_text);
                                                                                        if (secondOptionText != null) {
                                                                                            i = R.id.fragment_manage_account_jl_text_view_6;
                                                                                            JLTextView tvPrivacyMessage = (JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_manage_account_jl_text_view_6);
                                                                                            if (tvPrivacyMessage != null) {
                                                                                                // The cast checks the root view type.
                                                                                                ConstraintLayout rootView = (ConstraintLayout) view;
                                                                                                // Arguments follow the constructor's parameter list,
                                                                                                // not the lookup order above; for example,
                                                                                                // secondOptionText goes between thirdTitleText and
                                                                                                // manageAccountLayout.
                                                                                                return new FragmentManageAccountBinding(rootView, 
                                                                                                        composeView,
                                                                                                        actionButton,
                                                                                                        cancelDeleteAccountDialog,
                                                                                                        firstOptionLayout,
                                                                                                        fourthOptionLayout,
                                                                                                        secondOptionLayout,
                                                                                                        thirdOptionLayout,
                                                                                                        firstOptionText,
                                                                                                        fourthOptionText,
                                                                                                        thirdOptionText,
                                                                                                        thirdTitleText,
                                                                                                        secondOptionText,
                                                                                                        manageAccountLayout,
                                                                                                        firstTitleText,
                                                                                                        tvDeleteAccountTitle,
                                                                                                        tvDeleteAccountText,
                                                                                                        tvPrivacyMessage);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the last ID set before the failing lookup. With
        // R.id.fragment_manage_account_image_view_2 absent, the message names that ID and the
        // constructor never runs, so no field is assigned.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that bind gets the layout root; a non-null viewGroup only
        // shapes the root's LayoutParams here.
        View inflate = layoutInflater.inflate(R.layout.fragment_manage_account, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, viewGroup must be non-null; the view is attached before
            // bind checks any child.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
