/*
 * Binds ShowVoucherFragment's layouts, timer texts and two buttons, and clears them on unbind. The
 * activate button goes through the presenter's view to show the confirmation dialog, and the
 * use-later button calls onBackPressed on what s9 returns.
 */
package com.renlelio.android.myJL.voucher.details.voucher.show;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.views.CircleVoucherTimeProgressBar;

import app.shared.core.ui.voucher.details.kinds.show.ShowVoucherPresenter;

public class ShowVoucherFragment_ViewBinding implements Unbinder {
  public ShowVoucherFragment target;

  public View activateButton;

  public View useLaterButton;

  public ShowVoucherFragment_ViewBinding(final ShowVoucherFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has a different type, so a layout
    // change must keep all these ids and types.
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.book_and_show_action, "field 'actionLayout'", LinearLayout.class);
    target.activateLayout = Utils.findRequiredViewAsType(source, R.id.activate, "field 'activateLayout'", LinearLayout.class);
    target.activatedLayout = Utils.findRequiredViewAsType(source, R.id.activated, "field 'activatedLayout'", RelativeLayout.class);
    target.voucherTime = Utils.findRequiredViewAsType(source, R.id.voucher_time_left, "field 'voucherTime'", JLTextView.class);
    target.stubMaxWidthTimer = Utils.findRequiredViewAsType(source, R.id.stub_max_width_timer, "field 'stubMaxWidthTimer'", JLTextView.class);
    Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circularProgressBar'", CircleVoucherTimeProgressBar.class);
    target.hoursToActivate = Utils.findRequiredViewAsType(source, R.id.hours_to_activate, "field 'hoursToActivate'", JLTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_activate, "method 'activateVoucher'");
    activateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // This goes through the presenter's view field to show the activation dialog, whose answer
      // comes back through ShowVoucherFragment.onEvent.
      @Override
      public void doClick(View p0) {
        ((ShowVoucherPresenter) target.presenter).view.showActivateConfirmation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_later, "method 'backToMainMenu'");
    useLaterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This makes the same call as navigateBack but directly, since click listeners already run
        // on the main thread.
        target.s9().onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    ShowVoucherFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionLayout = null;
    target.activateLayout = null;
    target.activatedLayout = null;
    target.voucherTime = null;
    target.stubMaxWidthTimer = null;
    target.hoursToActivate = null;

    // Both button listeners are cleared so that they no longer hold the target after unbinding.
    activateButton.setOnClickListener(null);
    activateButton = null;
    useLaterButton.setOnClickListener(null);
    useLaterButton = null;
  }
}
