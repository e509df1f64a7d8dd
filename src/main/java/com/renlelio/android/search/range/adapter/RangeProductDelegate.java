/*
 * Binds range product cards under the key RANGE_PRODUCT_ITEM. ProductItemDelegate binds the common
 * product fields first, then RangeViewHolder shows or hides the rating, out-of-stock and
 * more-colours groups from a RangeProductUiModel.
 */
package com.renlelio.android.search.range.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.common.config.UrlSource;
import app.shared.core.common.images.ImageLoader;
import app.shared.core.common.list.model.Address;
import app.shared.core.products.delegate.ProductItemDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.range.RangeProductUiModel;
import com.renlelio.android.ui.views.rating.StarRatingBar;

import java.util.List;

public class RangeProductDelegate extends ProductItemDelegate {
  public RangeProductDelegate(ProductItemDelegate.ClickListener actionListener,
      ImageLoader cache, UrlSource urlProvider) {
    super(actionListener, "RANGE_PRODUCT_ITEM", cache, urlProvider);
  }

  @Override public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    return new RangeViewHolder(inflate(parent, R.layout.item_new_range));
  }

  @Override public void bindViewHolder(List<Address> items,
      int position,
      RecyclerView.ViewHolder holder,
      List<Object> payloads) {
    // The base bind runs first; the item at this position must then be a RangeProductUiModel or
    // the cast throws.
    super.bindViewHolder(items, position, holder, payloads);
    RangeProductUiModel item = (RangeProductUiModel) items.get(position);
    ((RangeViewHolder) holder).bind(item);
  }

  public static class RangeViewHolder extends ProductItemDelegate.ProductViewHolder {
    @BindView public View ratingsGroup;
    @BindView public View moreColoursGroup;
    @BindView public View outOfStockGroup;
    @BindView public StarRatingBar ratingBar;
    @BindView public TextView totalRatingTextVeiw;

    public RangeViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    public void bind(RangeProductUiModel viewModel) {
      float rating = viewModel.getRating();
      // Ratings below 1 hide the whole rating group, so 0 or 0.5 shows nothing while 1.0 or 4.5
      // shows the stars and the total.
      if (rating < 1f) {
        ratingsGroup.setVisibility(View.GONE);
      } else {
        ratingsGroup.setVisibility(View.VISIBLE);
        ratingBar.setRating(rating);
        totalRatingTextVeiw.setText(viewModel.getTotalRating());
      }

      // Each group's visibility is set in both branches, so a recycled holder never keeps the
      // previous item's state.
      if (viewModel.isOutOfStock()) {
        outOfStockGroup.setVisibility(View.VISIBLE);
      } else {
        outOfStockGroup.setVisibility(View.GONE);
      }
      if (viewModel.hasMoreColours()) {
        moreColoursGroup.setVisibility(View.VISIBLE);
      } else {
        moreColoursGroup.setVisibility(View.GONE);
      }
    }
  }
}
