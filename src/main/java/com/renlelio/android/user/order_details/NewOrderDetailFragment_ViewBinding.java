/*
 * Binds NewOrderDetailFragment's list view from the inflated layout when it is constructed, and
 * clears that reference on unbind so the fragment stops holding the old view.
 */
package com.renlelio.android.user.order_details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class NewOrderDetailFragment_ViewBinding implements Unbinder {
  public NewOrderDetailFragment target;

  public NewOrderDetailFragment_ViewBinding(NewOrderDetailFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no list_online_orders view or it is not a RecyclerView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_online_orders, "field 'listView'", RecyclerView.class);
  }

  @Override public void unbind() {
    NewOrderDetailFragment target = this.target;
    // A second unbind throws; target is cleared first, so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
