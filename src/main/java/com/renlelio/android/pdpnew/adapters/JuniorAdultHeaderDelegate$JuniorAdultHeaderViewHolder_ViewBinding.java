/*
 * Connects the junior/adult header holder's title view to its layout id on construction, and
 * clears that reference on unbind.
 */
package com.renlelio.android.pdpnew.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class JuniorAdultHeaderDelegate$JuniorAdultHeaderViewHolder_ViewBinding implements Unbinder {
  public JuniorAdultHeaderDelegate.JuniorAdultHeaderViewHolder target;

  public JuniorAdultHeaderDelegate$JuniorAdultHeaderViewHolder_ViewBinding(
      JuniorAdultHeaderDelegate.JuniorAdultHeaderViewHolder target, View source) {
    this.target = target;

    // Throws if tv_junior_adult is missing from source or is not a TextView.
    target.header = Utils.findRequiredViewAsType(source, R.id.tv_junior_adult, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    JuniorAdultHeaderDelegate.JuniorAdultHeaderViewHolder target = this.target;
    // A repeated unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
