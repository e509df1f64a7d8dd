/*
 * Binds the membership layout into final fields, one of which is an ItemAddressNewBinding built
 * from a child view rather than a view itself. inflate turns R.layout.fragment_membership into a
 * tree and calls bind. bind looks up children in a fixed order, hands the address child to the
 * nested binding, and throws on the first absent ID. The root is cast and the constructor called
 * only after every lookup succeeds, so a returned binding has every field set.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.renlelio.android.account.R;
import com.renlelio.android.account.custom_views.LearnMoreItemView;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButton;

/**
 * Eleven fields, one of them a nested binding. bind also requires a ScrollView with ID R.id.fragment_membership_scroll_view
 * that it does not keep, not the R.id.fragment_marketing_preferences_scroll_view the other account layouts use.
 */
public final class FragmentMembershipBinding implements ViewBinding {
    /**
     * A custom LearnMoreItemView found under R.id.learn_more_item_view, looked up after
     * contentLayout and before footerLayout.
     */
    @NonNull
    public final LearnMoreItemView learnMoreItem;
    /**
     * Nested binding for the child with R.id.address_view; the address views are read through it.
     */
    @NonNull
    public final ItemAddressNewBinding addressItem;
    @NonNull
    public final JLTextView bodyText;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final JLTextView footnoteText;
    @NonNull
    public final ShapeableImageView membershipImage;
    @NonNull
    public final JLButton primaryButton;
    @NonNull
    public final JLTextView titleText;
    @NonNull
    public final UnderlineButton underlineButton;

    /**
     * The ConstraintLayout root returned by getRoot, cast in bind after the last child lookup.
     */
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Arguments follow bind's lookup order, leaving out the scroll view. contentLayout and
     * footerLayout share a type, as do the three text views, so their positions must stay in step
     * with bind.
     */
    public FragmentMembershipBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
            @NonNull JLButton primaryButton, @NonNull UnderlineButton underlineButton,
            @NonNull ShapeableImageView membershipImage,
            @NonNull ItemAddressNewBinding addressItem,
            @NonNull ConstraintLayout contentLayout, @NonNull LearnMoreItemView learnMoreItem,
            @NonNull ConstraintLayout footerLayout, @NonNull JLTextView titleText,
            @NonNull JLTextView bodyText, @NonNull JLTextView footnoteText) {
      this.rootView = rootView;
        this.composeView = composeView;
        this.primaryButton = primaryButton;
        this.underlineButton = underlineButton;
        this.membershipImage = membershipImage;
        this.addressItem = addressItem;
        this.contentLayout = contentLayout;
        this.learnMoreItem = learnMoreItem;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footnoteText = footnoteText;
    }

    @NonNull
    public static FragmentMembershipBinding bind(@NonNull View view) {
        // i is updated before each search so the exception at the end names the first missing
        // view.
        int i = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
        if (composeView != null) {
            i = R.id.primary_button;
            JLButton primaryButton = (JLButton) ViewBindings.findChildViewById(view, R.id.primary_button);
            if (primaryButton != null) {
                i = R.id.underline_button;
                UnderlineButton underlineButton = (UnderlineButton) ViewBindings.findChildViewById(view, R.id.underline_button);
                if (underlineButton != null) {
                    i = R.id.membership_image;
                    ShapeableImageView membershipImage = (ShapeableImageView) ViewBindings.findChildViewById(view,
                            R.id.membership_image);
                    if (membershipImage != null) {
                        i = R.id.address_view;
                        // The address child is fetched as a plain View. ItemAddressNewBinding.bind
                        // receives it next, and any exception from that call propagates unchanged,
                        // ahead of the remaining lookups.
                        View addressView = ViewBindings.findChildViewById(view, R.id.address_view);
                        if (addressView != null) {
                            ItemAddressNewBinding addressItem = ItemAddressNewBinding.bind(addressView);
                            i = R.id.fragment_membership_content_layout;
                            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                    R.id.fragment_membership_content_layout);
                            if (contentLayout != null) {
                                i = R.id.learn_more_item_view;
                                LearnMoreItemView learnMoreItem = (LearnMoreItemView) ViewBindings.findChildViewById(view,
                                        R.id.learn_more_item_view);
                                if (learnMoreItem != null) {
                                    i = R.id.footer_layout;
                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                            R.id.footer_layout);
                                    if (footerLayout != null) {
                                        i = R.id.fragment_membership_scroll_view;
                                        // Of all the lookups in bind, this is the one whose result
                                        // is not stored.
                                        if (((ScrollView) ViewBindings.findChildViewById(view, R.id.fragment_membership_scroll_view)) != null) {
                                            i = R.id.fragment_membership_title_text;
                                            JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(view,
                                                    R.id.fragment_membership_title_text);
                                            if (titleText != null) {
                                                i = R.id.fragment_membership_body_text;
                                                JLTextView bodyText = (JLTextView) ViewBindings.findChildViewById(view,
                                                        R.id.fragment_membership_body_text);
                                                if (bodyText != null) {
                                                    i = R.id.footnote_text;
                                                    JLTextView footnoteText = (JLTextView) ViewBindings.findChildViewById(view,
                                                            R.id.footnote_text);
                                                    if (footnoteText != null) {
                                                        // The cast checks the root view type.
                                                        ConstraintLayout rootView = (ConstraintLayout) view;
                                                        return new FragmentMembershipBinding(rootView, 
                                                                composeView, primaryButton,
                                                                underlineButton, membershipImage,
                                                                addressItem, contentLayout,
                                                                learnMoreItem, footerLayout,
                                                                titleText, bodyText, footnoteText);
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
        // Example: if only R.id.footnote_text is missing, every earlier lookup, including the
        // nested address bind, has already run, and the message names R.id.footnote_text.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentMembershipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attachment; the root then gets no parent-derived LayoutParams.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMembershipBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so bind receives the inflated root rather than viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_membership, viewGroup, false);
        if (attachToParent) {
            // Adds the view only when asked, and before bind runs; viewGroup must then be
            // non-null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
