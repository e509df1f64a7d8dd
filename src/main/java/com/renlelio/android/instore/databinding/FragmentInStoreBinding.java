package com.renlelio.android.instore.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.instore.R;
import com.renlelio.android.ui.databinding.BarNoConnectionBinding;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.in_store.card.CardInStore;
import com.renlelio.android.ui.views.in_store.promo.PromoInStore;
import com.renlelio.android.ui.views.in_store.selection.EvreVexView;

/**
 * Keeps eight views. A text view and a scroll view in the layout are required but not stored.
 */
public final class FragmentInStoreBinding implements ViewBinding {
    @NonNull
    public final BarNoConnectionBinding noConnectionBar;
    @NonNull
    public final CardInStore firstStoreCard;
    @NonNull
    public final EvreVexView storeSelection;
    @NonNull
    public final PromoInStore storePromo;
    @NonNull
    public final CardInStore secondStoreCard;
    @NonNull
    public final CardInStore thirdStoreCard;
    @NonNull
    public final CardInStore fourthStoreCard;
    @NonNull
    public final ComposeView composeView;

    /**
     * The composeView comes first here, unlike the field order.
     */
    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public FragmentInStoreBinding(@NonNull View rootView, @NonNull ComposeView composeView, @NonNull BarNoConnectionBinding noConnectionBar, @NonNull CardInStore firstStoreCard, @NonNull EvreVexView storeSelection, @NonNull PromoInStore storePromo, @NonNull CardInStore secondStoreCard, @NonNull CardInStore thirdStoreCard, @NonNull CardInStore fourthStoreCard) {
      this.rootView = rootView;
        this.composeView = composeView;
        this.noConnectionBar = noConnectionBar;
        this.firstStoreCard = firstStoreCard;
        this.storeSelection = storeSelection;
        this.storePromo = storePromo;
        this.secondStoreCard = secondStoreCard;
        this.thirdStoreCard = thirdStoreCard;
        this.fourthStoreCard = fourthStoreCard;
    }

    @NonNull
    public static FragmentInStoreBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so the message names the first missing view in this
        // order.
        int id = 2131362033;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362033);
        if (composeView != null) {
            id = 2131362055;
            View noConnectionView = ViewBindings.findChildViewById(view, 2131362055);
            if (noConnectionView != null) {
                // The included bar is bound through its own binding before the remaining lookups
                // run.
                BarNoConnectionBinding noConnectionBar = BarNoConnectionBinding.bind(noConnectionView);
                id = 2131362056;
                CardInStore firstStoreCard = (CardInStore) ViewBindings.findChildViewById(view, 2131362056);
                if (firstStoreCard != null) {
                    id = 2131362173;
                    // Presence check only. The result is not kept.
                    if ((JLTextView) ViewBindings.findChildViewById(view, 2131362173) != null) {
                        id = 2131362646;
                        EvreVexView storeSelection = (EvreVexView) ViewBindings.findChildViewById(view, 2131362646);
                        if (storeSelection != null) {
                            id = 2131362647;
                            PromoInStore storePromo = (PromoInStore) ViewBindings.findChildViewById(view, 2131362647);
                            if (storePromo != null) {
                                id = 2131362951;
                                CardInStore secondStoreCard = (CardInStore) ViewBindings.findChildViewById(view, 2131362951);
                                if (secondStoreCard != null) {
                                    id = 2131363171;
                                    CardInStore thirdStoreCard = (CardInStore) ViewBindings.findChildViewById(view, 2131363171);
                                    if (thirdStoreCard != null) {
                                        id = 2131363202;
                                        CardInStore fourthStoreCard = (CardInStore) ViewBindings.findChildViewById(view, 2131363202);
                                        if (fourthStoreCard != null) {
                                            id = 2131363445;
                                            // Presence check only. The result is not kept.
                                            if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131363445) != null) {
                                                // The root view must be a ConstraintLayout.
                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                return new FragmentInStoreBinding(view, composeView, noConnectionBar, firstStoreCard, storeSelection, storePromo, secondStoreCard, thirdStoreCard, fourthStoreCard);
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
        // Reached only when a required child lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentInStoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentInStoreBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed but not attached, so bind receives the layout root, not the parent.
        View root = layoutInflater.inflate(R.layout.fragment_in_store, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
