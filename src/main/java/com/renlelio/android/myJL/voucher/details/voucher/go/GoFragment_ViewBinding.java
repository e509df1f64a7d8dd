/*
 * Binds GoFragment's description view and go button from its layout, and clears both again on
 * unbind.
 */
package com.renlelio.android.myJL.voucher.details.voucher.go;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

import app.shared.core.ui.voucher.details.kinds.go.GoPresenter;

public class GoFragment_ViewBinding implements Unbinder {
  public GoFragment target;

  public View goButton;

  public GoFragment_ViewBinding(final GoFragment target, View source) {
    this.target = target;

    View view;
    target.goDescription = Utils.findRequiredViewAsType(source, R.id.tv_go_description, "field 'goDescription'", JLTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "method 'goToSite'");
    goButton = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a quick
    // double tap tracks and opens the site once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the presenter's fields directly: it records the visit first, then asks
        // presenter.view to open the voucher's website.
        GoPresenter presenter = (GoPresenter) target.presenter;
        presenter.tracker.trackGoToSite(presenter.voucher);
        presenter.view.openWebsite(presenter.voucher.getWebsite());
      }
    });
  }

  @Override
  public void unbind() {
    GoFragment target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goDescription = null;

    goButton.setOnClickListener(null);
    goButton = null;
  }
}
