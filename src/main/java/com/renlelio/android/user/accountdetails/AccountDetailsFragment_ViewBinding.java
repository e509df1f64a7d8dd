/*
 * Finds the account details RecyclerView in the inflated layout by R.id.detils_list_rv and clears
 * it on unbind, which throws if called a second time. The lookup throws if the id is missing or is
 * not a RecyclerView.
 */
package com.renlelio.android.user.accountdetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renlelio.android.R;

import butterknife.internal.Utils;

public class AccountDetailsFragment_ViewBinding implements Unbinder {
  public AccountDetailsFragment target;

  public AccountDetailsFragment_ViewBinding(AccountDetailsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.detils_list_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
