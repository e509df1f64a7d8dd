/*
 * Fills DeliverReturnsViewHolder.returnsTextView from tv_returns_text in the row view and clears
 * it on unbind; a second unbind throws IllegalStateException because target is already null.
 */
package com.renlelio.android.delivery.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class DeliverReturnsDelegate$DeliverReturnsViewHolder_ViewBinding implements Unbinder {
  public DeliverReturnsDelegate.DeliverReturnsViewHolder target;

  public DeliverReturnsDelegate$DeliverReturnsViewHolder_ViewBinding(
      DeliverReturnsDelegate.DeliverReturnsViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this ID or the view found there is not a TextView.
    target.returnsTextView = Utils.findRequiredViewAsType(source, R.id.tv_returns_text, "field 'returnsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliverReturnsDelegate.DeliverReturnsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnsTextView = null;
  }
}
