/*
 * Draws ProductSizeModel rows inside a delegating adapter and tracks which SKU is selected. A tap
 * on a row goes to dispatchClick, which calls this delegate's onSizeSelected. That stores the SKU
 * and forwards the model to the outer size listener. Each bind compares the row's SKU with the
 * stored one to draw the selected state, so a selection shows once the row is bound again.
 */
package com.renlelio.android.pdpnew.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.product_info.CellItemModel;
import com.renlelio.android.model.product_info.ProductSizeModel;
import com.renlelio.android.views.CrossView;

import app.core.main.pdp.size.SizeAdapter;
import app.core.main.common.adapter.delegate.AdapterDelegate;

import java.util.List;

public class SizeDelegate extends AdapterDelegate
    implements SizeAdapter.SizeSelectionListener {
  public final SizeAdapter.SizeSelectionListener sizeListener;
  public boolean checkAvailability = true;
  /**
   * Null until the first selection, so at first no row's SKU equals it.
   */
  public String selectedSku;

  public SizeDelegate(SizeAdapter.SizeSelectionListener sizeListener,
      boolean checkAvailability) {
    this.sizeListener = sizeListener;
    this.checkAvailability = checkAvailability;
  }

  @Override
  public boolean isForViewType(Object items, int position) {
    return ((List) items).get(position) instanceof ProductSizeModel;
  }

  @Override
  public void onSizeSelected(ProductSizeModel productSizeModel) {
    // The SKU is stored before forwarding, so rows bound afterwards reflect the choice.
    selectedSku = productSizeModel.getSize().getSku();
    sizeListener.onSizeSelected(productSizeModel);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new SizeViewHolder(
            LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_product_size, parent, false), checkAvailability
    );
  }

  @Override
  public void onBindViewHolder(Object items,
          int position,
          RecyclerView.ViewHolder holder,
          List payloads) {
    // Only reached for ProductSizeModel items, per isForViewType, so both casts hold.
    CellItemModel model = (CellItemModel) ((List) items).get(position);
    SizeViewHolder sizeViewHolder = ((SizeViewHolder) holder);
    ProductSizeModel sizeModel = (ProductSizeModel) model;
    String skuFinal = selectedSku;
    // The size length is kept on the CrossView as a tag keyed by item_cell_size.
    sizeViewHolder.crossView.setTag(R.id.item_cell_size, sizeModel.getLength());
    sizeViewHolder.productSizeTextView.setText(sizeModel.getSizeDercriprion());
    // The row is enabled when availability checks are off or the size is available. It is selected
    // when its SKU equals the stored one, which is never true while none is stored.
    sizeViewHolder.crossView.setState(
        !sizeViewHolder.checkAvailability || sizeModel.isAvailable(),
        sizeModel.getSize().getSku().equals(skuFinal));
    // The listener is replaced on every bind, so a recycled cell reports the model it now shows;
    // it routes through this delegate's onSizeSelected.
    sizeViewHolder.itemView.setOnClickListener(
        view -> SizeViewHolder.dispatchClick(this, sizeModel, view)
    );
  }

  public static class SizeViewHolder extends
                                     RecyclerView.ViewHolder {
    @BindView(R.id.cross_view_product_size)
    public CrossView crossView;

    @BindView(R.id.tv_product_size)
    public TextView productSizeTextView;

    public final boolean checkAvailability;

    public SizeViewHolder(View itemView, boolean checkAvailability) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      this.checkAvailability = checkAvailability;
    }

    public static void dispatchClick(SizeAdapter.SizeSelectionListener sizeListener,
            ProductSizeModel model, View view) {
      // A null listener makes the click a no-op.
      if (sizeListener != null) {
        sizeListener.onSizeSelected(model);
      }
    }
  }
}
