/*
 * Fills the show-more view's label and arrow fields from its inflated layout and clears them on
 * unbind; a layout missing either id fails at bind time.
 */
package com.renlelio.android.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class ShowMoreView_ViewBinding implements Unbinder {
  public ShowMoreView target;

  public ShowMoreView_ViewBinding(ShowMoreView target, View source) {
    this.target = target;

    target.showMoreText = Utils.findRequiredViewAsType(source, R.id.show_more_text, "field 'showMoreText'", TextView.class);
    target.showMoreArrow = Utils.findRequiredView(source, R.id.show_more_arrow, "field 'showMoreArrow'");
  }

  @Override public void unbind() {
    ShowMoreView target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showMoreText = null;
    target.showMoreArrow = null;
  }
}
