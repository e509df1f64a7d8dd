/*
 * Finds the FPA sign-up switch in an inflated item layout and stores it on the holder. Unbind
 * nulls the field and throws on a second call. The lookup throws if R.id.sign_up_switch is missing
 * or is not a JLSwitch.
 */
package com.renlelio.android.user.accountdetails;

import android.view.View;

import butterknife.Unbinder;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLSwitch;

import butterknife.internal.Utils;

public class AccountDetailsFPADelegate$FpaDetails_ViewBinding implements Unbinder {
  public AccountDetailsFPADelegate.FpaDetails target;

  public AccountDetailsFPADelegate$FpaDetails_ViewBinding(
      AccountDetailsFPADelegate.FpaDetails target, View source) {
    this.target = target;

    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.sign_up_switch, "field 'switchCompat'", JLSwitch.class);
  }

  @Override
  public void unbind() {
    AccountDetailsFPADelegate.FpaDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchCompat = null;
  }
}
