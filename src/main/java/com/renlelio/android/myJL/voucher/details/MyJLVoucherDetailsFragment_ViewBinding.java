/*
 * Binds the fragment's views by id from the inflated source view and attaches a debounced click
 * listener to the terms container. On each click, the listener checks whether the terms are about
 * to expand, records analytics only when expanding, asks the presenter's view to toggle the terms,
 * and rotates the plus icon. a() releases every bound field and the listener.
 */
package com.renlelio.android.myJL.voucher.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.client.main.voucher.details.ui.VoucherDetailsPresenter;

import butterknife.Unbinder;

import com.renlelio.android.R;
import com.renlelio.android.myJL.voucher.widget.VoucherStateView;
import com.renlelio.android.ui.views.JLTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyJLVoucherDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by a(); a null target marks the bindings as already cleared.
     */
    public MyJLVoucherDetailsFragment target;

    /**
     * Kept so that a() can remove the click listener.
     */
    public View termsContainerView;

    public MyJLVoucherDetailsFragment_ViewBinding(final MyJLVoucherDetailsFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
        // name is used in the error message.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
        target.voucherTC = Utils.findRequiredViewAsType(source, R.id.voucher_details_tc_textview, "field 'voucherTC'", TextView.class);
        target.voucherTCContent = Utils.findRequiredViewAsType(source, R.id.voucher_details_tc_content_section, "field 'voucherTCContent'", TextView.class);
        target.voucherImage = Utils.findRequiredViewAsType(source, R.id.voucher_image, "field 'voucherImage'", ImageView.class);
        target.voucherTitle = Utils.findRequiredViewAsType(source, R.id.voucher_title, "field 'voucherTitle'", TextView.class);
        target.voucherStatus = Utils.findRequiredViewAsType(source, R.id.voucher_status, "field 'voucherStatus'", VoucherStateView.class);
        target.voucherContent = Utils.findRequiredViewAsType(source, R.id.voucher_content, "field 'voucherContent'", JLTextView.class);
        target.plusImage = Utils.findRequiredView(source, R.id.img_plus, "field 'plusImage'");
        view = termsContainerView = Utils.findRequiredView(source, R.id.voucher_details_tc_conteiner, "method 'onTermsAndConditionsClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MyJLVoucherDetailsFragment fragment = target;
                // Read before toggling, because toggleTermsAndConditions flips the visibility. For
                // example, GONE gives expanding = true, which tracks analytics and rotates the
                // icon to 45; reading after the toggle would invert both.
                boolean expanding = fragment.voucherTCContent.getVisibility() == View.GONE;
                VoucherDetailsPresenter presenter = (VoucherDetailsPresenter) fragment.presenter;
                if (expanding) {
                    presenter.analytics.trackTermsAndConditionsExpanded(presenter.voucher);
                }
                // Goes through the presenter's view rather than calling the fragment directly,
                // while the rotation is applied to the fragment here.
                presenter.view.toggleTermsAndConditions();
                fragment.plusImage.animate().rotation(expanding ? 45 : 0);
            }
        });
    }

    @Override
    public void a() {
        MyJLVoucherDetailsFragment target = this.target;
        // A second call to a() throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        View view;

        target.container = null;
        target.voucherTC = null;
        target.voucherTCContent = null;
        target.voucherImage = null;
        target.voucherTitle = null;
        target.voucherStatus = null;
        target.voucherContent = null;
        target.plusImage = null;

        view = termsContainerView;
        ((View) view).setOnClickListener(null);
        termsContainerView = null;
    }
}
