/*
 * Connects the four views of a voucher row to the fields of a VoucherDelegate.ViewHolder by
 * resource id, and clears those fields again on unbind. Each lookup goes through ButterKnife's
 * required-view helper, which fails with an exception naming the field if the id is missing or has
 * the wrong view type.
 */
package com.renlelio.android.myJL.voucher.list.adapter.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.myJL.voucher.widget.VoucherStateView;

public final class VoucherDelegate$ViewHolder_ViewBinding implements Unbinder {

  public VoucherDelegate.ViewHolder target;

  /**
   * Runs when ButterKnife.bind is called on the holder, so the fields are set before the holder's
   * constructor reaches its next line.
   */
  public VoucherDelegate$ViewHolder_ViewBinding(VoucherDelegate.ViewHolder target, View view) {
    this.target = target;
    target.voucherImage = Utils.findRequiredViewAsType(view, R.id.voucher_image,
        "field 'voucherImage'", ImageView.class);
    target.voucherStateView = Utils.findRequiredViewAsType(view, R.id.voucher_status,
        "field 'voucherStateView'", VoucherStateView.class);
    target.voucherTitle = Utils.findRequiredViewAsType(view, R.id.voucher_title,
        "field 'voucherTitle'", TextView.class);
    target.rewardLogoImage = Utils.findRequiredViewAsType(view, R.id.img_reward_logo,
        "field 'rewardLogoImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoucherDelegate.ViewHolder target = this.target;
    // Unbinding is allowed once; the target is nulled first, so a second call finds null and
    // throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.voucherImage = null;
      target.voucherStateView = null;
      target.voucherTitle = null;
      target.rewardLogoImage = null;
    }
  }
}
