/*
 * Binds the view_my_jl_card layout, whose root must be a ConstraintLayout, to the card widget, a
 * toggle switch, two divider views, two text links and a wallet image. bind runs nine lookups in a
 * fixed order and throws, naming the first ID not found; three of them are checked only for
 * presence and not kept. The inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, and then call bind.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.account_mvvm.presentation.MyJLCardWidget;
import com.renlelio.android.ui.views.JLSwitch;
import com.renlelio.android.ui.views.JLTextView;

public final class ViewMyJlCardBinding implements ViewBinding {
    /**
     * The same object that getRoot returns, typed as ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final JLSwitch cardSwitch;
    @NonNull
    public final View bottomDividerLearnMore;
    @NonNull
    public final View bottomDividerMembershipDetails;
    @NonNull
    public final MyJLCardWidget cardWidget;
    @NonNull
    public final JLTextView tvMembershipDetails;
    @NonNull
    public final JLTextView tvLearnMoreAboutMyJl;
    @NonNull
    public final AppCompatImageView walletBtn;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * Arguments are positional and several share a type: the two plain Views are stored as
     * bottomDividerLearnMore and then bottomDividerMembershipDetails, and the two JLTextViews as
     * tvMembershipDetails and then tvLearnMoreAboutMyJl, so swapping them still compiles but wires
     * the wrong views.
     */
    public ViewMyJlCardBinding(@NonNull View rootView, @NonNull ConstraintLayout constraintLayout, @NonNull JLSwitch jLSwitch, @NonNull View view, @NonNull View view2, @NonNull MyJLCardWidget myJLCardWidget, @NonNull JLTextView jLTextView, @NonNull JLTextView jLTextView2, @NonNull AppCompatImageView appCompatImageView) {
      this.rootView = rootView;
        this.root = constraintLayout;
        this.cardSwitch = jLSwitch;
        this.bottomDividerLearnMore = view;
        this.bottomDividerMembershipDetails = view2;
        this.cardWidget = myJLCardWidget;
        this.tvMembershipDetails = jLTextView;
        this.tvLearnMoreAboutMyJl = jLTextView2;
        this.walletBtn = appCompatImageView;
    }

    @NonNull
    public static ViewMyJlCardBinding bind(@NonNull View view) {
        // Each lookup first sets missingId to its own ID, so whichever check fails leaves the
        // right ID for the message; for example, with cardSwitch and cardSwitchAnchor present but
        // cardSwitchBacking absent, the exception names cardSwitchBacking.
        int missingId;
        JLSwitch jLSwitch = (JLSwitch) ViewBindings.findChildViewById(view, R.id.cardSwitch);
        if (jLSwitch != null) {
            missingId = R.id.cardSwitchAnchor;
            View anchorView = ViewBindings.findChildViewById(view, R.id.cardSwitchAnchor);
            if (anchorView != null) {
                missingId = R.id.cardSwitchBacking;
                View backingView = ViewBindings.findChildViewById(view, R.id.cardSwitchBacking);
                if (backingView != null) {
                    missingId = R.id.cardTitle;
                    // cardTitle, containerPartnerCard and lblTitleLabel must exist but are not
                    // kept in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.cardTitle) != null) {
                        missingId = R.id.containerPartnerCard;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.containerPartnerCard)) != null) {
                            missingId = R.id.cradWidget;
                            // The casts follow the declared types, so a view with a matching ID
                            // but a different class in the layout fails with a ClassCastException.
                            MyJLCardWidget myJLCardWidget = (MyJLCardWidget) ViewBindings.findChildViewById(view, R.id.cradWidget);
                            if (myJLCardWidget != null) {
                                missingId = R.id.lblTitle;
                                JLTextView jLTextView = (JLTextView) ViewBindings.findChildViewById(view, R.id.lblTitle);
                                if (jLTextView != null) {
                                    missingId = R.id.lblTitleLabel;
                                    if (((JLTextView) ViewBindings.findChildViewById(view, R.id.lblTitleLabel)) != null) {
                                        missingId = R.id.txtToggleLabel;
                                        JLTextView jLTextView2 = (JLTextView) ViewBindings.findChildViewById(view, R.id.txtToggleLabel);
                                        if (jLTextView2 != null) {
                                            missingId = R.id.txt_card_title_img;
                                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.txt_card_title_img);
                                            if (appCompatImageView != null) {
                                                // anchorView and backingView are stored as the two
                                                // option dividers. cradWidget becomes cardWidget,
                                                // lblTitle the membership details link,
                                                // txtToggleLabel the learn more link and
                                                // txt_card_title_img the wallet button.
                                                return new ViewMyJlCardBinding(view, (ConstraintLayout) view, jLSwitch, anchorView, backingView, myJLCardWidget, jLTextView, jLTextView2, appCompatImageView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Reached only when cardSwitch itself is missing; every deeper failure has already set
            // missingId and falls through to the throw.
            missingId = R.id.cardSwitch;
        }
        // getResourceName gives the full package:type/name form of the ID, which points straight
        // at the failing entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewMyJlCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout parameters from one and is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewMyJlCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        View inflate = layoutInflater.inflate(R.layout.view_my_jl_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
