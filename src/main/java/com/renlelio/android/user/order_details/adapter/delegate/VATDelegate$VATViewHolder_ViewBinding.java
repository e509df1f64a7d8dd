/*
 * Binds the single tappable view of a VAT row into VATViewHolder.vatItem, and clears it on unbind.
 * The view is stored as a plain View because only a click listener is set on it. Unbinding twice
 * throws IllegalStateException.
 */
package com.renlelio.android.user.order_details.adapter.delegate;

import android.view.View;

import butterknife.Unbinder;

import com.renlelio.android.R;

import butterknife.internal.Utils;

public class VATDelegate$VATViewHolder_ViewBinding implements Unbinder {
  public VATDelegate.VATViewHolder target;

  public VATDelegate$VATViewHolder_ViewBinding(VATDelegate.VATViewHolder target, View source) {
    this.target = target;

    target.vatItem = Utils.findRequiredView(source, R.id.tv_vat_message, "field 'vatItem'");
  }

  @Override
  public void unbind() {
    VATDelegate.VATViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vatItem = null;
  }
}
