/*
 * Fills the color-and-size row holder's view fields by looking up their layout ids in the row's
 * root view, and clears those fields again on unbind. Each lookup must succeed, so a layout
 * lacking any of these ids fails when the holder is created, not later on bind.
 */
package com.renlelio.android.plp.wldialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.views.ShowMoreView;

public class PlpWlDialogAdapterColorAndSizeDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set between construction and unbind; null marks the bindings as cleared.
   */
  public PlpWlDialogAdapterColorAndSizeDelegate.ViewHolder target;

  public PlpWlDialogAdapterColorAndSizeDelegate$ViewHolder_ViewBinding(PlpWlDialogAdapterColorAndSizeDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name labels that error.
    target.showMoreColor = Utils.findRequiredViewAsType(source, R.id.show_more_color, "field 'showMoreColor'", ShowMoreView.class);
    target.colorList = Utils.findRequiredViewAsType(source, R.id.color_layout, "field 'colorList'", RecyclerView.class);
    target.colorTitle = Utils.findRequiredViewAsType(source, R.id.color_title, "field 'colorTitle'", TextView.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.change_color_and_size, "field 'dialogTitle'", TextView.class);
    target.productSizeList = Utils.findRequiredViewAsType(source, R.id.list_product_sizes, "field 'productSizeList'", RecyclerView.class);
    target.sizeHeader = Utils.findRequiredViewAsType(source, R.id.tv_size_header, "field 'sizeHeader'", TextView.class);
    target.sizeError = Utils.findRequiredViewAsType(source, R.id.tv_size_error, "field 'sizeError'", TextView.class);
    target.colorDivider = Utils.findRequiredView(source, R.id.color_divider, "field 'colorDivider'");
    ConstraintLayout rootView = Utils.findRequiredViewAsType(source, R.id.cl_main_size_color_layout, "field 'rootView'", ConstraintLayout.class);
  }

  @Override public void unbind() {
    PlpWlDialogAdapterColorAndSizeDelegate.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the row's views after unbind.
    target.showMoreColor = null;
    target.colorList = null;
    target.colorTitle = null;
    target.dialogTitle = null;
    target.productSizeList = null;
    target.sizeHeader = null;
    target.sizeError = null;
    target.colorDivider = null;
  }
}
