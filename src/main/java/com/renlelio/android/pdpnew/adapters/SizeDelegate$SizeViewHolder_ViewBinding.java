/*
 * Binds the size cell holder's label and CrossView to their layout ids, and releases both
 * references on unbind.
 */
package com.renlelio.android.pdpnew.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.views.CrossView;

public class SizeDelegate$SizeViewHolder_ViewBinding implements Unbinder {
  public SizeDelegate.SizeViewHolder target;

  public SizeDelegate$SizeViewHolder_ViewBinding(SizeDelegate.SizeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated size cell or the view there has
    // another type.
    target.productSizeTextView = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'productSizeTextView'", TextView.class);
    target.crossView = Utils.findRequiredViewAsType(source, R.id.cross_view_product_size, "field 'crossView'", CrossView.class);
  }

  @Override
  public void unbind() {
    SizeDelegate.SizeViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productSizeTextView = null;
    target.crossView = null;
  }
}
