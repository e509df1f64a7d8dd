/*
 * Connects ProductSpecificationFragment to its layout: the constructor looks up the specification
 * RecyclerView in the source view and stores it on the fragment, and unbind clears it again.
 */
package com.renlelio.android.product_specification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class ProductSpecificationFragment_ViewBinding implements Unbinder {
  public ProductSpecificationFragment target;

  public ProductSpecificationFragment_ViewBinding(ProductSpecificationFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view with this id is missing or is not a RecyclerView.
    target.specificationList = Utils.findRequiredViewAsType(source, R.id.list_specification, "field 'specificationList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductSpecificationFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specificationList = null;
  }
}
