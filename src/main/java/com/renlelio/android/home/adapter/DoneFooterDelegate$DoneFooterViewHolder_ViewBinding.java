/*
 * Attaches the done button found by id in the footer view to its holder's field, failing if it is
 * missing; unbind clears the field and rejects a second call once target is already null.
 */
package com.renlelio.android.home.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class DoneFooterDelegate$DoneFooterViewHolder_ViewBinding implements Unbinder {
  public DoneFooterDelegate.DoneFooterViewHolder target;

  public DoneFooterDelegate$DoneFooterViewHolder_ViewBinding(
      DoneFooterDelegate.DoneFooterViewHolder target, View source) {
    this.target = target;

    target.donefooterButton = Utils.findRequiredViewAsType(source, R.id.done_footer_button, "field 'donefooterButton'", Button.class);
  }

  @Override
  public void unbind() {
    DoneFooterDelegate.DoneFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.donefooterButton = null;
  }
}
