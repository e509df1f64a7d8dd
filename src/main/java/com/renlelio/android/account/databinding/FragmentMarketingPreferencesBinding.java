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
import com.renlelio.android.account.custom_views.MarketingPreferencesOptionItemView;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

/**
 * Six fields. bind also requires two ConstraintLayouts, two ImageViews, a ScrollView and four
 * JLTextViews that it does not keep, so each must stay in the layout.
 */
public final class FragmentMarketingPreferencesBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final MarketingPreferencesOptionItemView emailPreferenceItem;
    @NonNull
    public final MarketingPreferencesOptionItemView postPreferenceItem;
    @NonNull
    public final MarketingPreferencesOptionItemView smsPreferenceItem;
    @NonNull
    public final JLButton saveButton;
    @NonNull
    public final JLTextView singleChannelHeaderText;
    @NonNull
    public final JLTextView tvPrivacyNotice;

    /**
     * The three MarketingPreferencesOptionItemView arguments share a type. The email, post and sms
     * order must match the constructor, or the items are crossed without a compile error.
     */
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    public FragmentMarketingPreferencesBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
            @NonNull JLButton saveButton,
            @NonNull MarketingPreferencesOptionItemView emailPreferenceItem,
            @NonNull MarketingPreferencesOptionItemView postPreferenceItem,
            @NonNull MarketingPreferencesOptionItemView smsPreferenceItem,
            @NonNull JLTextView singleChannelHeaderText, @NonNull JLTextView tvPrivacyNotice) {
      this.rootView = rootView;
        this.composeView = composeView;
        this.saveButton = saveButton;
        this.emailPreferenceItem = emailPreferenceItem;
        this.postPreferenceItem = postPreferenceItem;
        this.smsPreferenceItem = smsPreferenceItem;
        this.singleChannelHeaderText = singleChannelHeaderText;
        this.tvPrivacyNotice = tvPrivacyNotice;
    }

    @NonNull
    public static FragmentMarketingPreferencesBinding bind(@NonNull View view) {
        // i follows each lookup in ascending ID order, so only the first missing view is named in
        // the exception.
        int i = 2131362033;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362033);
        if (composeView != null) {
            i = 2131362136;
            JLButton saveButton = (JLButton) ViewBindings.findChildViewById(view, 2131362136);
            if (saveButton != null) {
                i = 2131362251;
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362251)) != null) {
                    i = 2131362745;
                    if (((ImageView) ViewBindings.findChildViewById(view, 2131362745)) != null) {
                        i = 2131362746;
                        if (((ImageView) ViewBindings.findChildViewById(view, 2131362746)) != null) {
                            i = 2131362839;
                            // The three preference items use consecutive IDs, from 2131362839 to
                            // 2131362841. A view of a different type at any of them throws
                            // ClassCastException, not the NullPointerException below.
                            MarketingPreferencesOptionItemView emailPreferenceItem = (MarketingPreferencesOptionItemView) ViewBindings.findChildViewById(
                                    view, 2131362839);
                            if (emailPreferenceItem != null) {
                                i = 2131362840;
                                MarketingPreferencesOptionItemView postPreferenceItem = (MarketingPreferencesOptionItemView) ViewBindings.findChildViewById(
                                        view, 2131362840);
                                if (postPreferenceItem != null) {
                                    i = 2131362841;
                                    MarketingPreferencesOptionItemView smsPreferenceItem = (MarketingPreferencesOptionItemView) ViewBindings.findChildViewById(
                                            view, 2131362841);
                                    if (smsPreferenceItem != null) {
                                        i = 2131362944;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362944)) != null) {
                                            i = 2131363448;
                                            if (((ScrollView) ViewBindings.findChildViewById(view, 2131363448)) != null) {
                                                i = 2131363807;
                                                // These four consecutive JLTextViews, 2131363807 to
                                                // 2131363810, are only checked for presence.
                                                if (((JLTextView) ViewBindings.findChildViewById(view, 2131363807)) != null) {
                                                    i = 2131363808;
                                                    if (((JLTextView) ViewBindings.findChildViewById(view, 2131363808)) != null) {
                                                        i = 2131363809;
                                                        if (((JLTextView) ViewBindings.findChildViewById(view,
                                                                2131363809)) != null) {
                                                            i = 2131363810;
                                                            JLTextView tvPrivacyNotice = (JLTextView) ViewBindings.findChildViewById(view,
                                                                    2131363810);
                                                            if (tvPrivacyNotice != null) {
                                                                i = 2131363851;
                                                                JLTextView singleChannelHeaderText = (JLTextView) ViewBindings.findChildViewById(
                                                                        view, 2131363851);
                                                                // singleChannelHeaderText is the only stored text
                                                                // view, and its lookup is the last gate before the
                                                                // root cast.
                                                                if (singleChannelHeaderText != null) {
                                                                    // The cast checks the root view type.
                                                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                                                    // Reached only after all eleven lookups passed and
                                                                    // the root was confirmed as a ConstraintLayout.
                                                                    return new FragmentMarketingPreferencesBinding(rootView, 
                                                                            composeView,
                                                                            saveButton,
                                                                            emailPreferenceItem,
                                                                            postPreferenceItem,
                                                                            smsPreferenceItem,
                                                                            singleChannelHeaderText,
                                                                            tvPrivacyNotice);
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
    public static FragmentMarketingPreferencesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMarketingPreferencesBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false so the inflated root is what bind receives. The view is
        // added to viewGroup separately, which needs a non-null viewGroup when attachToParent is
        // true.
        View inflate = layoutInflater.inflate(2131558549, viewGroup,
                false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
