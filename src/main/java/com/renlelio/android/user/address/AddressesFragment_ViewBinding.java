/*
 * Binds the address fragment's empty text, list and container fields from the inflated view, and
 * nulls them again on unbind. A missing view, or one of the wrong type, makes construction fail
 * with a message that names the field.
 */
package com.renlelio.android.user.address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

public class AddressesFragment_ViewBinding implements Unbinder {
  public AddressesFragment target;

  public AddressesFragment_ViewBinding(AddressesFragment target, View source) {
    this.target = target;

    target.emptyAddress = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyAddress'", JLTextView.class);
    target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'addressRecyclerView'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredView(source, R.id.container, "field 'mainLayout'");
  }

  @Override
  public void unbind() {
    AddressesFragment target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyAddress = null;
    target.addressRecyclerView = null;
    target.mainLayout = null;
  }
}
