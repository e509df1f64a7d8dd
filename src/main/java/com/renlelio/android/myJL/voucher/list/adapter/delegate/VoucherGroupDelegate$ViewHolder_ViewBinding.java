/*
 * Connects the three views of an expired-voucher group header to a VoucherGroupDelegate.ViewHolder
 * by id, and nulls them on unbind. A missing or mistyped view makes the constructor throw, naming
 * the field.
 */
package com.renlelio.android.myJL.voucher.list.adapter.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public final class VoucherGroupDelegate$ViewHolder_ViewBinding implements Unbinder {

  public VoucherGroupDelegate.ViewHolder target;

  public VoucherGroupDelegate$ViewHolder_ViewBinding(VoucherGroupDelegate.ViewHolder target,
      View view) {
    this.target = target;
    // The field is a plain View, so the untyped lookup is enough and no cast check is made.
    target.emptyStateView = Utils.findRequiredView(view, R.id.empty_state,
        "field 'emptyStateView'");
    target.categoryDropdown = Utils.findRequiredViewAsType(view, R.id.category_dropdown,
        "field 'categoryDropdown'", TextView.class);
    target.categoryPlus = Utils.findRequiredViewAsType(view, R.id.img_category_plus,
        "field 'categoryPlus'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoucherGroupDelegate.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.emptyStateView = null;
      target.categoryDropdown = null;
      target.categoryPlus = null;
    }
  }
}
