/*
 * Looks up the image, remove icon, status view and title of an expired-voucher row by id and
 * stores them on ExpiredVoucherDelegate.ViewHolder. unbind nulls all four and may be called once;
 * a second call throws IllegalStateException.
 */
package com.renlelio.android.myJL.voucher.list.adapter.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.myJL.voucher.widget.VoucherStateView;

public final class ExpiredVoucherDelegate$ViewHolder_ViewBinding implements Unbinder {
    public ExpiredVoucherDelegate.ViewHolder target;

    public ExpiredVoucherDelegate$ViewHolder_ViewBinding(ExpiredVoucherDelegate.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the row lacks the id or the view there is not of the stated class;
        // voucher_status must be a VoucherStateView.
        target.voucherImage = Utils.findRequiredViewAsType(source, R.id.voucher_image, "field 'voucherImage'", ImageView.class);
        target.removeVoucher = Utils.findRequiredViewAsType(source, R.id.remove_voucher, "field 'removeVoucher'", ImageView.class);
        target.voucherStateView = Utils.findRequiredViewAsType(source, R.id.voucher_status, "field 'voucherStateView'", VoucherStateView.class);
        target.voucherTitle = Utils.findRequiredViewAsType(source, R.id.voucher_title, "field 'voucherTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ExpiredVoucherDelegate.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.voucherImage = null;
        target.removeVoucher = null;
        target.voucherStateView = null;
        target.voucherTitle = null;
    }
}
