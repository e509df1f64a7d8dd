/*
 * Finds the account detail row's container and text view in an inflated item layout and stores
 * them on the holder. Unbind clears both fields and throws if it is called twice. Each lookup
 * throws if its id is missing or has the wrong view type.
 */
package com.renlelio.android.user.accountdetails;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

import butterknife.internal.Utils;

public class AccountDetailsAdapterDelegate$AccountDetails_ViewBinding implements Unbinder {
  public AccountDetailsAdapterDelegate.AccountDetails target;

  public AccountDetailsAdapterDelegate$AccountDetails_ViewBinding(
      AccountDetailsAdapterDelegate.AccountDetails target, View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.account_detail_item, "field 'constraintLayout'", ConstraintLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'textView'", JLTextView.class);
  }

  @Override
  public void unbind() {
    AccountDetailsAdapterDelegate.AccountDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.textView = null;
  }
}
