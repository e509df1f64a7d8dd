/*
 * Binds the reward details layout, rooted in a ConstraintLayout, to thirteen typed fields. These
 * are two compose views, two images, five text views, a voucher state view, a content layout, a
 * frame container and a nested binding for a no-connection bar. The inflate overloads build the
 * tree and hand it to bind. bind checks sixteen IDs in a fixed order, stops at the first absent
 * one and throws naming it, and otherwise passes the found views to the constructor. A scroll
 * view, a text view and a view under find_view_by are required but not kept.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.databinding.BarNoConnectionBinding;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.VoucherStateView;

public final class FragmentRewardDetailsBinding implements ViewBinding {
    /**
     * Filled from compose_view2, while composeView comes from compose_view.
     */
    @NonNull
    public final ComposeView composeFooter;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FrameLayout container;

    /**
     * Filled from j_l_text_view2.
     */
    @NonNull
    public final JLTextView descriptionText;

    /**
     * Filled from fragment_reward_details_image_view2.
     */
    @NonNull
    public final ImageView logoImage;

    /**
     * Built by BarNoConnectionBinding.bind from the view under no_connection_view; it is not that
     * plain view itself.
     */
    @NonNull
    public final BarNoConnectionBinding noConnectionBar;

    /**
     * Filled from fragment_reward_details_j_l_text_view.
     */
    @NonNull
    public final JLTextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final VoucherStateView voucherState;

    /**
     * Filled from fragment_reward_details_image_view.
     */
    @NonNull
    public final ImageView voucherImage;

    /**
     * Filled from fragment_reward_details_j_l_text_view4.
     */
    @NonNull
    public final JLTextView codeText;

    /**
     * Filled from j_l_text_view5, which is looked up after the unkept
     * fragment_reward_details_jl_text_view.
     */
    @NonNull
    public final JLTextView expiryText;

    /**
     * Filled from j_l_text_view3.
     */
    @NonNull
    public final JLTextView valueText;

    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Five JLTextView parameters in a row (title, description, value, code, expiry), plus two
     * ImageView and two ComposeView parameters, mean a reordered call compiles yet binds the wrong
     * views. bind passes them in its lookup order.
     */
    public FragmentRewardDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView, @NonNull BarNoConnectionBinding noConnectionBar, @NonNull ComposeView composeFooter, @NonNull ImageView voucherImage, @NonNull ImageView logoImage, @NonNull ConstraintLayout contentLayout, @NonNull VoucherStateView voucherState, @NonNull JLTextView titleText, @NonNull JLTextView descriptionText, @NonNull JLTextView valueText, @NonNull JLTextView codeText, @NonNull JLTextView expiryText, @NonNull FrameLayout container) {
      this.rootView = rootView;
        this.composeView = composeView;
        this.noConnectionBar = noConnectionBar;
        this.composeFooter = composeFooter;
        this.voucherImage = voucherImage;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.voucherState = voucherState;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.valueText = valueText;
        this.codeText = codeText;
        this.expiryText = expiryText;
        this.container = container;
    }

    @NonNull
    public static FragmentRewardDetailsBinding bind(@NonNull View view) {
        // i is set before every lookup so that it names the first missing view. For example, if
        // voucher_state_view is absent, the message ends in id/voucher_state_view and the later
        // IDs are never checked.
        int i = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
        if (composeView != null) {
            i = R.id.no_connection_view;
            View noConnectionView = ViewBindings.findChildViewById(view, R.id.no_connection_view);
            if (noConnectionView != null) {
                // The nested bind runs at once, before compose_view2 and the rest are checked. Any
                // exception it throws propagates from here.
                BarNoConnectionBinding bind = BarNoConnectionBinding.bind(noConnectionView);
                i = R.id.compose_view2;
                ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view2);
                if (composeView2 != null) {
                    i = R.id.fragment_reward_details_image_view;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.fragment_reward_details_image_view);
                    if (imageView != null) {
                        i = R.id.fragment_reward_details_image_view2;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.fragment_reward_details_image_view2);
                        if (imageView2 != null) {
                            i = R.id.fragment_reward_details_constraint_layout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.fragment_reward_details_constraint_layout);
                            if (constraintLayout != null) {
                                i = R.id.voucher_state_view;
                                VoucherStateView voucherStateView = (VoucherStateView) ViewBindings.findChildViewById(view, R.id.voucher_state_view);
                                if (voucherStateView != null) {
                                    i = R.id.fragment_reward_details_nested_scroll_view;
                                    // The nested scroll view is required but not kept.
                                    if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.fragment_reward_details_nested_scroll_view) != null) {
                                        i = R.id.fragment_reward_details_j_l_text_view;
                                        JLTextView jLTextView = (JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_reward_details_j_l_text_view);
                                        if (jLTextView != null) {
                                            i = R.id.j_l_text_view2;
                                            JLTextView jLTextView2 = (JLTextView) ViewBindings.findChildViewById(view, R.id.j_l_text_view2);
                                            if (jLTextView2 != null) {
                                                i = R.id.j_l_text_view3;
                                                JLTextView jLTextView3 = (JLTextView) ViewBindings.findChildViewById(view, R.id.j_l_text_view3);
                                                if (jLTextView3 != null) {
                                                    i = R.id.fragment_reward_details_j_l_text_view4;
                                                    JLTextView jLTextView4 = (JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_reward_details_j_l_text_view4);
                                                    if (jLTextView4 != null) {
                                                        // fragment_reward_details_jl_text_view is a separate
                                                        // ID from fragment_reward_details_j_l_text_view
                                                        // above. It is only checked for presence.
                                                        i = R.id.fragment_reward_details_jl_text_view;
                                                        if ((JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_reward_details_jl_text_view) != null) {
                                                            i = R.id.j_l_text_view5;
                                                            JLTextView jLTextView5 = (JLTextView) ViewBindings.findChildViewById(view, R.id.j_l_text_view5);
                                                            if (jLTextView5 != null) {
                                                                i = R.id.find_view_by;
                                                                // find_view_by is looked up as a plain View with no
                                                                // cast, so a view of any type satisfies the check;
                                                                // it is not kept.
                                                                if (ViewBindings.findChildViewById(view, R.id.find_view_by) != null) {
                                                                    i = R.id.container;
                                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
                                                                    if (frameLayout != null) {
                                                                        // The root view must be a ConstraintLayout.
                                                                        ConstraintLayout rootView = (ConstraintLayout) view;
                                                                        // The arguments follow the constructor's order,
                                                                        // which matches the lookup order of the kept views.
                                                                        return new FragmentRewardDetailsBinding(rootView, composeView, bind, composeView2, imageView, imageView2, constraintLayout, voucherStateView, jLTextView, jLTextView2, jLTextView3, jLTextView4, jLTextView5, frameLayout);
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
        // Reached only after a null lookup. getResourceName turns i into a name of the form
        // package:id/entry for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentRewardDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentRewardDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than the parent, which
        // still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.fragment_reward_details, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true. The root is attached
            // before bind runs, so a missing view throws after it is already in the parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
