/*
 * Binds the preferences fragment's views from a source view into its fields, and clears those
 * fields again when unbind is called.
 */
package com.renlelio.android.user.myrewardspreferences;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLSwitch;

public class MyRewardsPreferencesFragment_ViewBinding implements Unbinder {
  public MyRewardsPreferencesFragment target;

  public MyRewardsPreferencesFragment_ViewBinding(MyRewardsPreferencesFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view is not of the requested
    // type.
    target.container = Utils.findRequiredViewAsType(source,
        R.id.container, "field 'container'", ViewGroup.class);
    target.goPaperlessFromMyRewards = Utils.findRequiredViewAsType(source,
        R.id.go_paperless_for_my_rewards, "field 'goPaperlessFromMyRewards'", JLSwitch.class);
    // container_layout must be present, but its view is kept only in a local variable and never
    // reaches the fragment.
    LinearLayout containerLayout = Utils.findRequiredViewAsType(source,
            R.id.container_layout, "field 'containterLayout'", LinearLayout.class);

  }

  @Override
  public void unbind() {
    MyRewardsPreferencesFragment target = this.target;
    // A second unbind call throws IllegalStateException, because the target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both bound fields are cleared.
    target.container = null;
    target.goPaperlessFromMyRewards = null;
  }
}
