/*
 * Binds the catering fragment's views by id from the root view and reads the data matrix size from
 * resources. Each required lookup throws if the id is missing or the view has the wrong type.
 * unbind clears the view fields.
 */
package com.renlelio.android.myJL.voucher.details.voucher.catering;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class CateringVoucherFragment_ViewBinding implements Unbinder {
  public CateringVoucherFragment target;

  public CateringVoucherFragment_ViewBinding(CateringVoucherFragment target, View source) {
    this.target = target;

    target.voucherCateringDataMatrix = Utils.findRequiredViewAsType(source, R.id.voucher_catering_data_matrix, "field 'voucherCateringDataMatrix'", ImageView.class);
    target.voucherCateringCodeNumber = Utils.findRequiredViewAsType(source, R.id.voucher_catering_dara_matrix_number, "field 'voucherCateringCodeNumber'", TextView.class);
    target.voucherDataMatrixBox = Utils.findRequiredViewAsType(source, R.id.voucher_data_matrix_box, "field 'voucherDataMatrixBox'", FrameLayout.class);
    target.cateringTypeLayer = Utils.findRequiredView(source, R.id.voucher_catering_type_layer, "field 'cateringTypeLayer'");
    Context context = source.getContext();
    // The dimension is resolved once at bind time through the root view's context and converted to
    // whole pixels.
    target.voucherDataMatrixSize = context.getResources().getDimensionPixelSize(R.dimen.voucher_details_data_matrix_size);
  }

  @Override
  public void unbind() {
    CateringVoucherFragment target = this.target;
    // Calling unbind a second time throws. voucherDataMatrixSize is a primitive and keeps its
    // value after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherCateringDataMatrix = null;
    target.voucherCateringCodeNumber = null;
    target.voucherDataMatrixBox = null;
    target.cateringTypeLayer = null;
  }
}
