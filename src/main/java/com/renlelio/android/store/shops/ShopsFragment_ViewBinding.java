/*
 * Binds ShopsFragment.listView to the required RecyclerView in the inflated layout and sets it to
 * null on unbind. A second unbind throws IllegalStateException because the first call clears
 * target.
 */
package com.renlelio.android.store.shops;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renlelio.android.R;

import butterknife.internal.Utils;

public class ShopsFragment_ViewBinding implements Unbinder {
  public ShopsFragment target;

  public ShopsFragment_ViewBinding(ShopsFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_list_view, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
