/*
 * Supplies a base VoucherView for voucher fragments: the display and lifecycle hooks do nothing,
 * getTitle gives null and shouldInitOnCreate gives false, so subclasses override only what they
 * use. The two redeem errors open a two-button alert under a fixed key, and a subclass listening
 * for that key's event decides what to do next.
 */
package com.renlelio.android.myJL.voucher.details.voucher;

import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.core.db.entities.Voucher;
import com.renlelio.android.ui.views.dialogs.TwoButtonsAlert;

import app.internal.impl.loyalty.voucher.details.voucher.VoucherPresenter;
import app.internal.impl.loyalty.voucher.details.voucher.VoucherView;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseVoucherFragment<P extends VoucherPresenter, C> extends StateFragment<P, C> implements VoucherView {

    @Override
    public void showVoucher(Voucher voucher) {
    }

    @Override
    public void applyDefaultTitle() {
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean shouldInitOnCreate() {
        return false;
    }

    @Override
    public void postOnReady(final Runnable runnable) {
    }

    @Override
    public void showRedeemServerError() {
        // The key names the alert; BookAndShowVoucherFragment treats a confirmation event carrying
        // either error key as a retry of the redeem.
        TwoButtonsAlert.showForKey((AppCompatActivity) s9(), "redeem_server_error");
    }

    @Override
    public void showNoInternetRedeemError() {
        TwoButtonsAlert.showForKey((AppCompatActivity) s9(), "no_internet_redeem_error");
    }
}
