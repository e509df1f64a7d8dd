/*
 * Finds the voucher_copy TextView in a copy row and stores it on VoucherCopyDelegate.ViewHolder.
 * unbind clears it and throws IllegalStateException if the bindings were already cleared.
 */
package com.renlelio.android.myJL.voucher.list.adapter.delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public final class VoucherCopyDelegate$ViewHolder_ViewBinding implements Unbinder {
    public VoucherCopyDelegate.ViewHolder target;

    public VoucherCopyDelegate$ViewHolder_ViewBinding(VoucherCopyDelegate.ViewHolder target, View source) {
        this.target = target;

        // Fails if the id is absent or the view there is not a TextView.
        target.voucherCopyText = Utils.findRequiredViewAsType(source, R.id.voucher_copy, "field 'voucherCopyText'", TextView.class);
    }

    @Override
    public void unbind() {
        VoucherCopyDelegate.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.voucherCopyText = null;
    }
}
