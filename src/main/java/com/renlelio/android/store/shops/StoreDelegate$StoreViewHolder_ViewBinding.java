/*
 * Fills a StoreViewHolder's name, distance and open-until text views from its item view and clears
 * them on unbind. Each id is required and typed as TextView. StoreViewHolder's constructor reaches
 * this binding through ButterKnife.bind, and bind() uses these fields afterwards. A second unbind
 * throws because target is cleared first.
 */
package com.renlelio.android.store.shops;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renlelio.android.R;

import butterknife.internal.Utils;

public class StoreDelegate$StoreViewHolder_ViewBinding implements Unbinder {
  public StoreDelegate.StoreViewHolder target;

  public StoreDelegate$StoreViewHolder_ViewBinding(StoreDelegate.StoreViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.textTop, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.textBottom, "field 'subtitle'", TextView.class);
    target.openUntilTextView = Utils.findRequiredViewAsType(source, R.id.open_until_textview, "field 'openUntilTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreDelegate.StoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.openUntilTextView = null;
  }
}
