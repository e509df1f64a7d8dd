/*
 * Binds the in-store fragment layout to typed fields: a ComposeView, the included no-connection
 * bar, four store cards, a store selection view and a promo view. bind looks up ten child ids in a
 * fixed order. It keeps eight results and checks the other two only for presence. The first
 * missing id is reported through a NullPointerException. The inflate overloads inflate
 * fragment_in_store and pass the root to bind.
 */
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

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * Stores the given views without any checks; bind is the path that verifies each one exists.
     */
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
        // id is reassigned before every lookup, so at the throw it names the first missing view.
        // If all four store cards are found but fragment_reward_details_nested_scroll_view is not,
        // the message ends with that scroll view's resource name.
        int id = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
        if (composeView != null) {
            id = R.id.no_connection_view;
            View noConnectionView = ViewBindings.findChildViewById(view, R.id.no_connection_view);
            if (noConnectionView != null) {
                // The included bar is not stored as a plain view. Its own binding class binds it
                // from the view found under no_connection_view.
                BarNoConnectionBinding noConnectionBar = BarNoConnectionBinding.bind(noConnectionView);
                id = R.id.first_store_card;
                CardInStore firstStoreCard = (CardInStore) ViewBindings.findChildViewById(view, R.id.first_store_card);
                if (firstStoreCard != null) {
                    id = R.id.fragment_in_store_jl_text_view;
                    // Checked only for presence; the text view itself is not kept in any field.
                    if ((JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_in_store_jl_text_view) != null) {
                        id = R.id.store_selection;
                        EvreVexView storeSelection = (EvreVexView) ViewBindings.findChildViewById(view, R.id.store_selection);
                        if (storeSelection != null) {
                            id = R.id.store_promo;
                            PromoInStore storePromo = (PromoInStore) ViewBindings.findChildViewById(view, R.id.store_promo);
                            if (storePromo != null) {
                                id = R.id.second_store_card;
                                CardInStore secondStoreCard = (CardInStore) ViewBindings.findChildViewById(view, R.id.second_store_card);
                                if (secondStoreCard != null) {
                                    id = R.id.third_store_card;
                                    CardInStore thirdStoreCard = (CardInStore) ViewBindings.findChildViewById(view, R.id.third_store_card);
                                    if (thirdStoreCard != null) {
                                        id = R.id.fourth_store_card;
                                        CardInStore fourthStoreCard = (CardInStore) ViewBindings.findChildViewById(view, R.id.fourth_store_card);
                                        if (fourthStoreCard != null) {
                                            id = R.id.fragment_reward_details_nested_scroll_view;
                                            // The scroll view is likewise required but not stored.
                                            if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.fragment_reward_details_nested_scroll_view) != null) {
                                                // The root view must be a ConstraintLayout.
                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                // The root cast runs only after all ten lookups
                                                // succeed, so any missing child is reported before
                                                // the root type is checked.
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
        // getResourceName turns the integer id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentInStoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent means no parent supplies layout params for the root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentInStoreBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so the parent only supplies layout params. Adding the root
        // afterwards needs a non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_in_store, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
