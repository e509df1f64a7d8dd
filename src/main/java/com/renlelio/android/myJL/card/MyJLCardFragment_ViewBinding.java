/*
 * Binds the card fragment's widget, shake switch and bottom menu fields from views found by id,
 * and wires the membership details view so a click calls clickOnMembershipDetails. Unbind clears
 * the fields and the click listener and works only once, since the first call sets target to null.
 */
package com.renlelio.android.myJL.card;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLSwitch;

public class MyJLCardFragment_ViewBinding implements Unbinder {
  public MyJLCardFragment target;

  public View viewMembershipDetails;

  public MyJLCardFragment_ViewBinding(final MyJLCardFragment target, View source) {
    this.target = target;

    target.myJLCardWidget = Utils.findRequiredViewAsType(source, R.id.my_jl_widget, "field 'myJLCardWidget'",
        MyJLCardWidget.class);
    target.cbShake = Utils.findRequiredViewAsType(source, R.id.allow_my_jl_by_shake_switch, "field 'cbShake'",
        JLSwitch.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.membership_details, "method 'clickOnMembershipDetails'");
    this.viewMembershipDetails = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // the details action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOnMembershipDetails();
      }
    });
  }

  @Override
  public void unbind() {
    MyJLCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myJLCardWidget = null;
    target.cbShake = null;
    target.bottomMenu = null;

    // The view reference is kept so its listener can be removed here, leaving no link from the
    // view back to the fragment.
    this.viewMembershipDetails.setOnClickListener(null);
    this.viewMembershipDetails = null;
  }
}
