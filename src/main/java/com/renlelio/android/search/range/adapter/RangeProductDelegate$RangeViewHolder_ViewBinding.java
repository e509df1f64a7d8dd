/*
 * Finds the rating, more-colours and out-of-stock views of a range product row by id and stores
 * them in RangeViewHolder's fields; unbind clears them.
 */
package com.renlelio.android.search.range.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.rating.StarRatingBar;

import butterknife.internal.Utils;

public class RangeProductDelegate$RangeViewHolder_ViewBinding implements Unbinder {
  public RangeProductDelegate.RangeViewHolder target;

  public RangeProductDelegate$RangeViewHolder_ViewBinding(RangeProductDelegate.RangeViewHolder target,
      View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup throw, naming the field.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", StarRatingBar.class);
    target.totalRatingTextVeiw = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'totalRatingTextVeiw'", TextView.class);
    target.ratingsGroup = Utils.findRequiredView(source, R.id.group_rating, "field 'ratingsGroup'");
    target.moreColoursGroup = Utils.findRequiredView(source, R.id.group_more_colours, "field 'moreColoursGroup'");
    target.outOfStockGroup = Utils.findRequiredView(source, R.id.group_out_of_stock, "field 'outOfStockGroup'");
  }

  @Override public void unbind() {
    RangeProductDelegate.RangeViewHolder target = this.target;
    // target is cleared on the first unbind, so unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.totalRatingTextVeiw = null;
    target.ratingsGroup = null;
    target.moreColoursGroup = null;
    target.outOfStockGroup = null;
  }
}
