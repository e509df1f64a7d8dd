/*
 * Shows special offers text for a product: markdown passed to showSpecialOffers is rendered into
 * one text view with tappable links, and a separate message is handed to the second text view's
 * setTextOrHideIfEmpty. The fragment builds an account-scoped component from the application-wide
 * component and injects itself, and that injection sets linkTextHelper before showSpecialOffers
 * can use it. Navigation arguments are rebuilt from a Bundle that must carry both product_id and
 * product_sku.
 */
package com.renlelio.android.special_offers;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.dialog.OpenInBrowserAlert;
import com.renlelio.android.ui.views.JLTextView;

import app.core.modules.common.di.AppComponentContract;
import app.core.modules.common.host.AppComponentHost;
import app.core.modules.common.text.LinkTextHelper;
import app.core.modules.injection.component.AppComponentImpl;
import app.core.modules.injection.component.fragment.AccountFragmentComponent;
import app.core.modules.specialoffers.SpecialOffersFragmentArgs;
import app.core.modules.specialoffers.SpecialOffersView;

import androidx.navigation.NavArgs;

/**
 * Display information about the current Special Offer
 */
public class SpecialOffersFragment extends StateFragment implements SpecialOffersView {

    /**
     * Assigned by SpecialOffersFragment_ViewBinding and set back to null on unbind, so the show
     * methods only work while the view is bound.
     */
    @BindView(R.id.tv_special_offers_info) public JLTextView specialOffersTextView;
    @BindView(R.id.tv_non_promo_message) public JLTextView tvNonPromoMessage;

    /**
     * Set by the inject call in attachComponent; showSpecialOffers throws NullPointerException if
     * that injection has not happened yet.
     */
    public LinkTextHelper linkTextHelper;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_special_offers;
    }

    @Override
    public boolean shouldUseActionBar() {
        return false;
    }

    @Override
    public String getTitle() {
        // toUpperCase() uses the default locale, so a title of "Special offers" becomes "SPECIAL
        // OFFERS".
        return getString(R.string.special_offers).toUpperCase();
    }

    @Override
    public Object createComponent(AppComponentHost host,
                                  AppComponentContract activeContract) {
        return createAccountComponent(host);
    }

    /**
     * Casts the app component and its account builder to their implementation types, sets the host
     * and builds. A null host throws NullPointerException after the builder is fetched but before
     * it is changed.
     */
    public AccountFragmentComponent createAccountComponent(AppComponentHost host) {
        AppComponentImpl.AccountFragmentComponentBuilder builder =
                (AppComponentImpl.AccountFragmentComponentBuilder)
                        ((AppComponentImpl) JLApplication.getAppComponent()).getAccountComponentBuilder();
        if (host == null) {
            throw new NullPointerException();
        }
        builder.host = host;
        return builder.build();
    }

    /**
     * component1 must be the AccountFragmentComponent returned by createComponent; any other type
     * fails the cast with ClassCastException.
     */
    @Override
    public void attachComponent(Object component1) {
        ((AccountFragmentComponent) component1).inject(this);
    }

    @Override
    public void postOnReady(Runnable runnable) {

    }

    @Override
    public void showSpecialOffersText() {
        specialOffersTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public NavArgs createSavedStateProvider(Bundle savedInstanceState) {
        SpecialOffersFragmentArgs args = new SpecialOffersFragmentArgs();
        // The class loader is set first so the bundle unparcels its contents with the args class's
        // loader before the keys are checked.
        savedInstanceState.setClassLoader(SpecialOffersFragmentArgs.class.getClassLoader());
        // Both keys are required and a missing one throws IllegalArgumentException. A key that is
        // present but maps to null passes the check and is stored as null.
        if (!savedInstanceState.containsKey("product_id")) {
            throw new IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue");
        }
        String productId = savedInstanceState.getString("product_id");
        args.arguments.put("product_id", productId);
        if (!savedInstanceState.containsKey("product_sku")) {
            throw new IllegalArgumentException("Required argument \"product_sku\" is missing and does not have an android:defaultValue");
        }
        String productSku = savedInstanceState.getString("product_sku");
        args.arguments.put("product_sku", productSku);
        return args;
    }

    @Override
    public void showSpecialOffers(String md) {
        // Each url tapped in the rendered text is passed to OpenInBrowserAlert.showAlert.
        linkTextHelper.setText(specialOffersTextView, md, (url) -> {
            OpenInBrowserAlert.showAlert(xa(), url);
        });
    }

    @Override
    public void showNonPromoMessage(String rawMd) {
        tvNonPromoMessage.setTextOrHideIfEmpty(rawMd);
    }
}
