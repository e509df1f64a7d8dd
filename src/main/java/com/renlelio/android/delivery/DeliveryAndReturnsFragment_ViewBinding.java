/*
 * Binds the fragment's deliveryList by looking up list_delivery_type in the root view as a
 * RecyclerView, and clears it again on unbind.
 */
package com.renlelio.android.delivery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class DeliveryAndReturnsFragment_ViewBinding implements Unbinder {
  public DeliveryAndReturnsFragment target;

  public DeliveryAndReturnsFragment_ViewBinding(DeliveryAndReturnsFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this ID or the view is not a RecyclerView; the quoted field name
    // goes into that message.
    target.deliveryList = Utils.findRequiredViewAsType(source, R.id.list_delivery_type, "field 'deliveryList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeliveryAndReturnsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryList = null;
  }
}
