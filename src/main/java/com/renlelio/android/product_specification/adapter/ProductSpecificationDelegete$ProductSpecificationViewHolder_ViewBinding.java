/*
 * Wires a specification row's view holder to its layout. The constructor finds the name and value
 * TextViews in the item view and assigns them to the holder's fields. unbind sets both fields back
 * to null and can run only once.
 */
package com.renlelio.android.product_specification.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class ProductSpecificationDelegete$ProductSpecificationViewHolder_ViewBinding implements Unbinder {
  public ProductSpecificationDelegete.ProductSpecificationViewHolder target;

  public ProductSpecificationDelegete$ProductSpecificationViewHolder_ViewBinding(
      ProductSpecificationDelegete.ProductSpecificationViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view that is not a TextView makes the
    // constructor fail.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_feature_name, "field 'nameTextView'", TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.tv_feature_value, "field 'valueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductSpecificationDelegete.ProductSpecificationViewHolder target = this.target;
    // target is cleared on the first call, so calling again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.valueTextView = null;
  }
}
