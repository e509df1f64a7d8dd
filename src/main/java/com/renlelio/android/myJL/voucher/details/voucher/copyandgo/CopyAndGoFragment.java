/*
 * Shows a copy-and-go voucher's offer code and description. It confirms a copy with a user message
 * and opens the voucher's website. onViewCreated runs the base setup, then looks up the navigation
 * controller into store and wraps it in a WebsiteNavigator held in toaster. openWebsite depends on
 * toaster, so it only works after onViewCreated. The presenter calls showVoucher, showCodeCopied
 * and openWebsite. Injection follows the same builder path as the other voucher fragments.
 */
package com.renlelio.android.myJL.voucher.details.voucher.copyandgo;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.db.entities.Voucher;
import com.renlelio.android.myJL.voucher.details.voucher.BaseVoucherFragment;
import com.renlelio.android.ui.views.JLTextView;

import app.main.modules.base.components.AppComponentContract;
import app.main.modules.base.injection.AppComponentHost;
import app.main.modules.di.app.AppComponent;
import app.main.modules.di.app.components.AccountFragmentComponent;
import app.main.modules.loyalty.voucher.details.types.copyandgo.CopyAndGoVoucherView;
import app.main.modules.navigation.web.WebsiteNavigator;
import app.main.modules.ui.messages.UserMessages;

public class CopyAndGoFragment extends BaseVoucherFragment implements CopyAndGoVoucherView {
    @BindView(R.id.tv_copy_code)
    public JLTextView copyAndGoVoucherCode;
    @BindView(R.id.description)
    public JLTextView description;

    @Override
    public int getLayoutType() {
        return 4;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_voucher_copy_go;
    }

    @Override
    public Object createComponent(AppComponentHost appComponentHost, AppComponentContract componentContract) {
        return buildComponent(appComponentHost);
    }

    @Override
    public void attachComponent(Object component) {
        ((AccountFragmentComponent)component).inject(this);
    }

    /**
     * A null host throws NullPointerException after the builder is fetched but before it is
     * configured or built.
     */
    public AccountFragmentComponent buildComponent(AppComponentHost appComponentHost) {
        AppComponent.AccountComponentBuilder builder = (AppComponent.AccountComponentBuilder)
                ((AppComponent) JLApplication.getAppComponent()).accountComponentBuilder();
        if (appComponentHost == null) {
            throw new NullPointerException();
        }
        builder.appComponentHost = appComponentHost;
        return builder.build();
    }

    @Override
    public void showCodeCopied() {
        UserMessages.show(xa(), getString(R.string.your_code_has_been_copied));
    }

    @Override
    public void showVoucher(Voucher voucher) {
        // The offer code shown here is the same value that the binding's click handlers copy to
        // the clipboard.
        copyAndGoVoucherCode.setText(voucher.getOfferCode());
        description.setText(voucher.getDescription());
    }

    @Override
    public void openWebsite(String websiteLink) {
        // toaster is assigned in onViewCreated; before that it has not been set by this class.
        toaster.openWebsite(za(), websiteLink);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findNavController throws IllegalStateException if this fragment is not hosted in a
        // navigation graph.
        store = NavHostFragment.findNavController(this);
        toaster = new WebsiteNavigator(store);
    }
}
