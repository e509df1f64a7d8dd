/*
 * Binds the marketing-preferences screen: a compose view, a save button, three
 * MarketingPreferencesOptionItemView rows and two text views under a ConstraintLayout root. bind
 * checks fifteen IDs in sequence and keeps seven of the results. The other eight, layout
 * containers, images, the scroll view and text labels, must exist but are dropped. The first null
 * lookup stops bind with a NullPointerException naming that ID, and inflate builds the tree from
 * R.layout.fragment_marketing_preferences and feeds it to bind.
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
import com.renlelio.android.account.custom_views.MarketingPreferencesOptionItemView;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class FragmentMarketingPreferencesBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;
    /**
     * One of three rows of the same custom type; only the ID each one is looked up by tells the
     * email, post and SMS rows apart.
     */
    @NonNull
    public final MarketingPreferencesOptionItemView emailPreferenceItem;
    @NonNull
    public final MarketingPreferencesOptionItemView postPreferenceItem;
    @NonNull
    public final MarketingPreferencesOptionItemView smsPreferenceItem;
    @NonNull
    public final JLButton saveButton;
    /**
     * Looked up last in bind, after tvPrivacyNotice, though it comes before tvPrivacyNotice in the
     * constructor.
     */
    @NonNull
    public final JLTextView singleChannelHeaderText;
    @NonNull
    public final JLTextView tvPrivacyNotice;

    /**
     * The view bind was given, cast to ConstraintLayout once every child lookup has succeeded.
     */
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Three MarketingPreferencesOptionItemView parameters come in a row, followed by two
     * JLTextView ones; swapping within either group compiles and crosses the fields.
     */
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
        // i is reassigned before every search, so the final exception names the view that came
        // back null.
        int i = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
        if (composeView != null) {
            i = R.id.save_button;
            JLButton saveButton = (JLButton) ViewBindings.findChildViewById(view, R.id.save_button);
            if (saveButton != null) {
                i = R.id.fragment_marketing_preferences_constraint_layout;
                // Presence-only checks start here. This layout, both images, the second layout,
                // the scroll view and the first three text views must exist, but bind discards
                // them.
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.fragment_marketing_preferences_constraint_layout)) != null) {
                    i = R.id.fragment_marketing_preferences_image_view;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.fragment_marketing_preferences_image_view)) != null) {
                        i = R.id.fragment_marketing_preferences_image_view_2;
                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.fragment_marketing_preferences_image_view_2)) != null) {
                            i = R.id.email_preference_item;
                            // The three preference items use consecutive IDs, from R.id.email_preference_item to
                            // R.id.sms_preference_item. A view of a different type at any of them throws
                            // ClassCastException, not the NullPointerException below.
                            MarketingPreferencesOptionItemView emailPreferenceItem = (MarketingPreferencesOptionItemView) ViewBindings.findChildViewById(
                                    view, R.id.email_preference_item);
                            if (emailPreferenceItem != null) {
                                i = R.id.post_preference_item;
                                MarketingPreferencesOptionItemView postPreferenceItem = (MarketingPreferencesOptionItemView) ViewBindings.findChildViewById(
                                        view, R.id.post_preference_item);
                                if (postPreferenceItem != null) {
                                    i = R.id.sms_preference_item;
                                    MarketingPreferencesOptionItemView smsPreferenceItem = (MarketingPreferencesOptionItemView) ViewBindings.findChildViewById(
                                            view, R.id.sms_preference_item);
                                    if (smsPreferenceItem != null) {
                                        i = R.id.fragment_marketing_preferences_constraint_layout_2;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.fragment_marketing_preferences_constraint_layout_2)) != null) {
                                            i = R.id.fragment_marketing_preferences_scroll_view;
                                            // The same scroll-view ID that the email-change and
                                            // manage-account bindings require; here it is checked
                                            // and then dropped.
                                            if (((ScrollView) ViewBindings.findChildViewById(view, R.id.fragment_marketing_preferences_scroll_view)) != null) {
                                                i = R.id.fragment_marketing_preferences_jl_text_view;
                                                // These four consecutive JLTextViews, R.id.fragment_marketing_preferences_jl_text_view to
                                                // R.id.fragment_marketing_preferences_jl_text_view_4, are only checked for presence.
                                                if (((JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_marketing_preferences_jl_text_view)) != null) {
                                                    i = R.id.fragment_marketing_preferences_jl_text_view_2;
                                                    if (((JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_marketing_preferences_jl_text_view_2)) != null) {
                                                        i = R.id.fragment_marketing_preferences_jl_text_view_3;
                                                        if (((JLTextView) ViewBindings.findChildViewById(view,
                                                                R.id.fragment_marketing_preferences_jl_text_view_3)) != null) {
                                                            i = R.id.fragment_marketing_preferences_jl_text_view_4;
                                                            // The fourth text view in the series is the one
                                                            // kept, as tvPrivacyNotice; the three before it are
                                                            // dropped.
                                                            JLTextView tvPrivacyNotice = (JLTextView) ViewBindings.findChildViewById(view,
                                                                    R.id.fragment_marketing_preferences_jl_text_view_4);
                                                            if (tvPrivacyNotice != null) {
                                                                i = R.id.single_channel_header_text;
                                                                JLTextView singleChannelHeaderText = (JLTextView) ViewBindings.findChildViewById(
                                                                        view, R.id.single_channel_header_text);
                                                                if (singleChannelHeaderText != null) {
                                                                    // The cast checks the root view type.
                                                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                                                    // Argument order follows the constructor, not the
                                                                    // lookups: singleChannelHeaderText, found last, is
                                                                    // passed before tvPrivacyNotice.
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
        // Example: if the post row is missing, the message names R.id.post_preference_item even
        // when the SMS row is missing too, because the SMS lookup never runs.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentMarketingPreferencesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attachment, so the root's LayoutParams are not derived from any
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMarketingPreferencesBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build LayoutParams of the
        // parent's type for the root without adding it.
        View inflate = layoutInflater.inflate(R.layout.fragment_marketing_preferences, viewGroup,
                false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, and the view is attached
            // before bind validates its children.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
