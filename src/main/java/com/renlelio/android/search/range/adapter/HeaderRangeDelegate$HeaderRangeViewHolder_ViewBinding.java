package com.renlelio.android.search.range.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;

import com.renlelio.android.R;

import t.b.c;

/**
 * Binds the header views by id. unbind nulls every field and may run only once.
 */
public class HeaderRangeDelegate$HeaderRangeViewHolder_ViewBinding implements Unbinder {
  public HeaderRangeDelegate.HeaderRangeViewHolder target;

  public HeaderRangeDelegate$HeaderRangeViewHolder_ViewBinding(
      HeaderRangeDelegate.HeaderRangeViewHolder target, View source) {
    this.target = target;

    target.viewFlipper = c.c(source, R.id.view_flipper_range, "field 'viewFlipper'", ViewFlipper.class);
    target.rangeTitleTextView = c.c(source, R.id.tv_title, "field 'rangeTitleTextView'", TextView.class);
    target.productsRangeTextView = c.c(source, R.id.tv_products_range, "field 'productsRangeTextView'", TextView.class);
    target.priceTextView = c.c(source, R.id.tv_price, "field 'priceTextView'", TextView.class);
    target.matchTextView = c.c(source, R.id.tv_price_match, "field 'matchTextView'", TextView.class);
    // rangeInfoView only needs a click listener, so it is bound as a plain View with no type
    // check.
    target.rangeInfoView = c.b(source, R.id.tv_range_info, "field 'rangeInfoView'");
    target.shareButton = c.c(source, R.id.btn_share, "field 'shareButton'", Button.class);
  }

  @Override public void unbind() {
    HeaderRangeDelegate.HeaderRangeViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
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
