/*
 * Inflates the card screen layout and binds it. The inflate overloads pass the new root to bind,
 * which checks each required ID in order, throws at the first absent one, and otherwise calls the
 * constructor. For three of the IDs, bind does not keep the found view itself but hands it to
 * another binding class's bind method. Any failure inside those sub-layouts therefore surfaces
 * from this bind as well. A scroll view must be present but is not kept.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.account.custom_views.LearnMoreItemView;
import com.renlelio.android.account.custom_views.PlaceholderItemView;
import com.renlelio.android.ui.databinding.LayoutStateProgressBinding;

/**
 * Holds this layout's views plus three nested bindings for included layouts. The root itself is
 * kept in rootView and, typed, in rootLayout.
 */
public final class FragmentMyJlCardBinding implements ViewBinding {
    @NonNull
    public final ComposeView appBarContainer;

    @NonNull
    public final ConstraintLayout backgroundView;

    @NonNull
    public final LearnMoreItemView learnMoreCard;

    @NonNull
    public final ViewMyJlCardBinding myJlCard;

    @NonNull
    public final PlaceholderItemView placeholderView;

    @NonNull
    public final ViewPartnerDiscountCardBinding partnerDiscountCard;

    @NonNull
    public final LayoutStateProgressBinding progress;

    /**
     * Refers to the same object as rootView. The cast in bind is what fills it, so it offers
     * ConstraintLayout methods without a cast at each use.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameter order differs from field order. rootLayout and backgroundView are both
     * ConstraintLayout, so swapping them at the call site still compiles.
     */
    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * No checks are made here; bind is what guarantees that each argument is non-null. The nested
     * bindings are stored as given.
     */
    public FragmentMyJlCardBinding(@NonNull View rootView, @NonNull ConstraintLayout rootLayout, @NonNull ComposeView appBarContainer, @NonNull LearnMoreItemView learnMoreCard, @NonNull ConstraintLayout backgroundView, @NonNull ViewMyJlCardBinding myJlCard, @NonNull ViewPartnerDiscountCardBinding partnerDiscountCard, @NonNull PlaceholderItemView placeholderView, @NonNull LayoutStateProgressBinding progress) {
      this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.appBarContainer = appBarContainer;
        this.learnMoreCard = learnMoreCard;
        this.backgroundView = backgroundView;
        this.myJlCard = myJlCard;
        this.partnerDiscountCard = partnerDiscountCard;
        this.placeholderView = placeholderView;
        this.progress = progress;
    }

    @NonNull
    public static FragmentMyJlCardBinding bind(@NonNull View view) {
        // i is set before every lookup so that, when the nesting falls through, it names the first
        // missing ID. For example, an absent placeholder view leaves i at placeholder_item_view,
        // and the IDs after it are never checked.
        int i = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
        if (composeView != null) {
            i = R.id.learn_more_item_view;
            LearnMoreItemView learnMoreItemView = (LearnMoreItemView) ViewBindings.findChildViewById(view, R.id.learn_more_item_view);
            if (learnMoreItemView != null) {
                i = R.id.fragment_my_jl_card_constraint_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.fragment_my_jl_card_constraint_layout);
                if (constraintLayout != null) {
                    i = R.id.card_view;
                    // The card sub-view is fetched as a plain View, and typed access to its
                    // children comes from ViewMyJlCardBinding.bind. Any exception that call throws
                    // propagates out of this method unchanged.
                    View cardView = ViewBindings.findChildViewById(view, R.id.card_view);
                    if (cardView != null) {
                        // The nested bind runs before the later IDs are checked, so a problem
                        // inside the card sub-layout is reported ahead of a missing partner or
                        // progress view.
                        ViewMyJlCardBinding bind = ViewMyJlCardBinding.bind(cardView);
                        i = R.id.partner_discount_view;
                        View partnerDiscountView = ViewBindings.findChildViewById(view, R.id.partner_discount_view);
                        if (partnerDiscountView != null) {
                            ViewPartnerDiscountCardBinding bind2 = ViewPartnerDiscountCardBinding.bind(partnerDiscountView);
                            i = R.id.placeholder_item_view;
                            PlaceholderItemView placeholderItemView = (PlaceholderItemView) ViewBindings.findChildViewById(view, R.id.placeholder_item_view);
                            if (placeholderItemView != null) {
                                i = R.id.progress_view;
                                View progressView = ViewBindings.findChildViewById(view, R.id.progress_view);
                                if (progressView != null) {
                                    LayoutStateProgressBinding bind3 = LayoutStateProgressBinding.bind(progressView);
                                    i = R.id.fragment_marketing_preferences_scroll_view;
                                    // The scroll view is checked last and then dropped. Removing
                                    // it from the layout would make bind throw even though no
                                    // field refers to it.
                                    if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.fragment_marketing_preferences_scroll_view) != null) {
                                        // The same view object is passed twice: once as View and
                                        // once cast to ConstraintLayout. A root of any other type
                                        // throws ClassCastException here, after every lookup has
                                        // passed. constraintLayout fills the backgroundView slot.
                                        return new FragmentMyJlCardBinding(view, (ConstraintLayout) view, composeView, learnMoreItemView, constraintLayout, bind, bind2, placeholderItemView, bind3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. getResourceName turns i into a name such as
        // package:id/progress_view for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentMyJlCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMyJlCardBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than the parent; the
        // parent still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.fragment_my_jl_card, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, a null viewGroup makes addView throw. The root is added
            // before bind runs, so a bind failure leaves it attached.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
