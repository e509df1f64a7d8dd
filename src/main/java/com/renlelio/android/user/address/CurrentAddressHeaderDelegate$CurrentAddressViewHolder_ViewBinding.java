/*
 * Fills the eight TextView fields of the current-address view holder by resource id: the address
 * line, the three extra street lines, city, county, postcode and country. findRequiredViewAsType
 * fails with a message that names the field when a view is missing or has the wrong type. unbind
 * nulls the same eight fields and releases the holder, so the holder must not be bound again
 * through this instance.
 */
package com.renlelio.android.user.address;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class CurrentAddressHeaderDelegate$CurrentAddressViewHolder_ViewBinding implements Unbinder {
  public CurrentAddressHeaderDelegate.CurrentAddressViewHolder target;

  public CurrentAddressHeaderDelegate$CurrentAddressViewHolder_ViewBinding(CurrentAddressHeaderDelegate.CurrentAddressViewHolder target,
      View source) {
    this.target = target;

    target.defaultAddressText = Utils.findRequiredViewAsType(source, R.id.address, "field 'defaultAddressText'", TextView.class);
    target.defaultAddressText1 = Utils.findRequiredViewAsType(source, R.id.street1, "field 'defaultAddressText1'", TextView.class);
    target.defaultAddressText2 = Utils.findRequiredViewAsType(source, R.id.street2, "field 'defaultAddressText2'", TextView.class);
    target.defaultAddressText3 = Utils.findRequiredViewAsType(source, R.id.street3, "field 'defaultAddressText3'", TextView.class);
    target.defaultCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'defaultCity'", TextView.class);
    target.defaultCounty = Utils.findRequiredViewAsType(source, R.id.county, "field 'defaultCounty'", TextView.class);
    target.defaultPostcode = Utils.findRequiredViewAsType(source, R.id.postcode, "field 'defaultPostcode'", TextView.class);
    target.defaultCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'defaultCountry'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrentAddressHeaderDelegate.CurrentAddressViewHolder target = this.target;
    // Guards against unbinding twice; the cleared target marks this binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultAddressText = null;
    target.defaultAddressText1 = null;
    target.defaultAddressText2 = null;
    target.defaultAddressText3 = null;
    target.defaultCity = null;
    target.defaultCounty = null;
    target.defaultPostcode = null;
    target.defaultCountry = null;
  }
}
