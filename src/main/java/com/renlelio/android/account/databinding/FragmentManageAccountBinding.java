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
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

/**
 * Twelve fields, plus three ImageViews, a ScrollView and six JLTextViews that bind requires but
 * does not keep. Removing any of those from the layout makes bind throw even though no field
 * refers to it.
 */
public final class FragmentManageAccountBinding implements ViewBinding {
    @NonNull
    public final JLButton actionButton;
    @NonNull
    public final ComposeView composeView;
    /**
     * A nested binding rather than a view. It is built inside bind from the root of an included
     * layout.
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
    @NonNull
    public final ScrollView manageAccountLayout;
    @NonNull
    public final JLTextView firstTitleText;
    @NonNull
    public final JLTextView tvDeleteAccountTitle;
    @NonNull
    public final JLTextView tvDeleteAccountText;
    @NonNull
    public final JLTextView tvPrivacyMessage;

    /**
     * Parameter order differs from field order. Four ConstraintLayouts and five JLTextViews arrive
     * by position, so swapping two of the same type compiles and silently crosses them.
     * thirdTitleText sits between thirdOptionText and secondOptionText.
     */
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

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
        // Lookups run in ascending ID order. If both 2131362789 and 2131363757 were missing, the
        // message would name 2131362789, the first failure, not every missing view.
        int i = 2131362033;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362033);
        if (composeView != null) {
            i = 2131362122;
            JLButton actionButton = (JLButton) ViewBindings.findChildViewById(view, 2131362122);
            if (actionButton != null) {
                i = 2131362164;
                // The included layout's root is looked up as a plain View and handed to
                // DialogCancelDeleteAccountBinding.bind. i covers only finding that root, not the
                // views inside it.
                View dialogView = ViewBindings.findChildViewById(view, 2131362164);
                if (dialogView != null) {
                    DialogCancelDeleteAccountBinding cancelDeleteAccountDialog = DialogCancelDeleteAccountBinding.bind(
                            dialogView);
                    i = 2131362737;
                    // These three ImageViews are checked for presence only. Their IDs are
                    // consecutive, from 2131362737 to 2131362739.
                    if (((ImageView) ViewBindings.findChildViewById(view, 2131362737)) != null) {
                        i = 2131362738;
                        if (((ImageView) ViewBindings.findChildViewById(view, 2131362738)) != null) {
                            i = 2131362739;
                            if (((ImageView) ViewBindings.findChildViewById(view, 2131362739)) != null) {
                                i = 2131362789;
                                // Each cast applies to whatever view has that ID. A view of
                                // another type there throws ClassCastException instead of the
                                // NullPointerException below.
                                ConstraintLayout firstOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                        2131362789);
                                if (firstOptionLayout != null) {
                                    i = 2131362795;
                                    ConstraintLayout fourthOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(
                                            view, 2131362795);
                                    if (fourthOptionLayout != null) {
                                        i = 2131362802;
                                        ConstraintLayout secondOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(
                                                view, 2131362802);
                                        if (secondOptionLayout != null) {
                                            i = 2131362837;
                                            ConstraintLayout thirdOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(
                                                    view, 2131362837);
                                            if (thirdOptionLayout != null) {
                                                i = 2131363448;
                                                // This ScrollView is required but not kept. The
                                                // email-change and marketing layouts require the
                                                // same ID.
                                                ScrollView manageAccountLayout = (ScrollView) ViewBindings.findChildViewById(view, 2131363448);
                                                if (manageAccountLayout != null) {
                                                    i = 2131363757;
                                                    JLTextView firstOptionText = (JLTextView) ViewBindings.findChildViewById(
                                                            view, 2131363757);
                                                    if (firstOptionText != null) {
                                                        i = 2131363765;
                                                        JLTextView fourthOptionText = (JLTextView) ViewBindings.findChildViewById(
                                                                view, 2131363765);
                                                        if (fourthOptionText != null) {
                                                            i = 2131363766;
                                                            JLTextView thirdOptionText = (JLTextView) ViewBindings.findChildViewById(
                                                                    view, 2131363766);
                                                            if (thirdOptionText != null) {
                                                                i = 2131363782;
                                                                JLTextView thirdTitleText = (JLTextView) ViewBindings.findChildViewById(
                                                                        view, 2131363782);
                                                                if (thirdTitleText != null) {
                                                                    i = 2131363783;
                                                                    // Four presence-only JLTextViews come before
                                                                    // secondOptionText because lookups follow ID order,
                                                                    // not field order.
                                                                    JLTextView firstTitleText = (JLTextView) ViewBindings.findChildViewById(view, 2131363783);
                                                                    if (firstTitleText != null) {
                                                                        i = 2131363811;
                                                                        if (((JLTextView) ViewBindings.findChildViewById(view,
                                                                                2131363811)) != null) {
                                                                            i = 2131363812;
                                                                            if (((JLTextView) ViewBindings.findChildViewById(view,
                                                                                    2131363812)) != null) {
                                                                                i = 2131363842;
                                                                                JLTextView tvDeleteAccountTitle = (JLTextView) ViewBindings.findChildViewById(view, 2131363842);
                                                                                if (tvDeleteAccountTitle != null) {
                                                                                    i = 2131363843;
                                                                                    JLTextView tvDeleteAccountText = (JLTextView) ViewBindings.findChildViewById(view, 2131363843);
                                                                                    if (tvDeleteAccountText != null) {
                                                                                        i = 2131363850;
                                                                                        JLTextView secondOptionText = (JLTextView) ViewBindings.findChildViewById(
                                                                                                view,
                                                                                                2131363850);
                                                                                        if (secondOptionText != null) {
                                                                                            i = 2131363899;
                                                                                            // This last presence-only text check is the final
                                                                                            // gate before the root cast.
                                                                                            JLTextView tvPrivacyMessage = (JLTextView) ViewBindings.findChildViewById(view, 2131363899);
                                                                                            if (tvPrivacyMessage != null) {
                                                                                                // The cast checks the root view type.
                                                                                                ConstraintLayout rootView = (ConstraintLayout) view;
                                                                                                // Argument order must match the constructor, not the
                                                                                                // lookup order above.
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
        // attachToRoot is always false so bind receives the inflated root; attachToParent true
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131558548, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
