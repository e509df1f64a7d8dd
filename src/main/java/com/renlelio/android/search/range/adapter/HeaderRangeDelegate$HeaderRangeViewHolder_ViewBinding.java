/*
 * Looks up each view of a header row by id and stores it in the matching HeaderRangeViewHolder
 * field; unbind nulls those fields and drops the holder.
 */
package com.renlelio.android.search.range.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;

import com.renlelio.android.R;

import butterknife.internal.Utils;

public class HeaderRangeDelegate$HeaderRangeViewHolder_ViewBinding implements Unbinder {
  public HeaderRangeDelegate.HeaderRangeViewHolder target;

  public HeaderRangeDelegate$HeaderRangeViewHolder_ViewBinding(
      HeaderRangeDelegate.HeaderRangeViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes Butter Knife throw,
    // naming the field in the message.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper_range, "field 'viewFlipper'", ViewFlipper.class);
    target.rangeTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'rangeTitleTextView'", TextView.class);
    target.productsRangeTextView = Utils.findRequiredViewAsType(source, R.id.tv_products_range, "field 'productsRangeTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTextView'", TextView.class);
    target.matchTextView = Utils.findRequiredViewAsType(source, R.id.tv_price_match, "field 'matchTextView'", TextView.class);
    target.rangeInfoView = Utils.findRequiredView(source, R.id.tv_range_info, "field 'rangeInfoView'");
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'shareButton'", Button.class);
  }

  @Override public void unbind() {
    HeaderRangeDelegate.HeaderRangeViewHolder target = this.target;
    // target is dropped on the first unbind, so a second call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.rangeTitleTextView = null;
    target.productsRangeTextView = null;
    target.priceTextView = null;
    target.matchTextView = null;
    target.rangeInfoView = null;
    target.shareButton = null;
  }
}
