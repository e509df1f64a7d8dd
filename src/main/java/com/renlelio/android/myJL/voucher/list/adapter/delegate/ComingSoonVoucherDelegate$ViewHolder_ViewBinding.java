/*
 * Looks up the image and title views of a coming-soon row by id and stores them in the
 * ViewHolder's fields; unbind nulls them again. unbind works once and throws IllegalStateException
 * on any later call.
 */
package com.renlelio.android.myJL.voucher.list.adapter.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public final class ComingSoonVoucherDelegate$ViewHolder_ViewBinding implements Unbinder {
    public ComingSoonVoucherDelegate.ViewHolder target;

    public ComingSoonVoucherDelegate$ViewHolder_ViewBinding(ComingSoonVoucherDelegate.ViewHolder target, View source) {
        this.target = target;

        // Either lookup fails if the row layout lacks the id or holds a view of another class
        // there.
        target.voucherImage = Utils.findRequiredViewAsType(source, R.id.voucher_image, "field 'voucherImage'", ImageView.class);
        target.voucherTitle = Utils.findRequiredViewAsType(source, R.id.voucher_title, "field 'voucherTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ComingSoonVoucherDelegate.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.voucherImage = null;
        target.voucherTitle = null;
    }
}
