/*
 * Binds the single required text view of the product link row and clears it on unbind.
 */
package com.renlelio.android.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

public class BottomProductILink_ViewBinding implements Unbinder {
  public BottomProductILink target;

  public BottomProductILink_ViewBinding(BottomProductILink target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.texting, "field 'textView'", JLTextView.class);
  }

  @Override 
  public void unbind() {
    BottomProductILink target = this.target;
    // A repeated unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
