/*
 * Binds the copy-and-go views and attaches two click handlers that act on the presenter directly.
 * Tapping the code copies the offer code to the clipboard and shows the copied message. The
 * copy-and-go button notifies copyAndGoListener, copies the code, then opens the voucher's
 * website. Both handlers read presenter.voucher when the click happens, not at bind time.
 */
package com.renlelio.android.myJL.voucher.details.voucher.copyandgo;

import android.content.ClipData;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

import app.main.modules.loyalty.voucher.details.types.copyandgo.CopyAndGoPresenter;

public class CopyAndGoFragment_ViewBinding implements Unbinder {
  public CopyAndGoFragment target;

  public View copyCodeView;
  public View copyAndGoButton;

  public CopyAndGoFragment_ViewBinding(final CopyAndGoFragment fragment, View source) {
    this.target = fragment;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_copy_code, "field 'copyAndGoVoucherCode' and method 'copyCode'");
    fragment.copyAndGoVoucherCode = Utils.castView(view, R.id.tv_copy_code, "field 'copyAndGoVoucherCode'", JLTextView.class);
    copyCodeView = view;
    // Debouncing ignores repeat taps until the main thread re-enables clicks, so rapid taps do not
    // copy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        CopyAndGoPresenter presenter = (CopyAndGoPresenter) fragment.presenter;
        ClipData data = ClipData.newPlainText("", presenter.voucher.getOfferCode());
        presenter.clipboardManager.setPrimaryClip(data);
        // The confirmation goes back through presenter.view, which reaches the fragment's
        // showCodeCopied.
        presenter.view.showCodeCopied();
      }
    });
    fragment.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", JLTextView.class);
    // The button has no fragment field; the binding keeps it only so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_copy_and_go, "method 'copyCodeAndGoToSite'");
    copyAndGoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        CopyAndGoPresenter presenter = (CopyAndGoPresenter) fragment.presenter;
        // The listener is told first, then the code is copied, and only then is the website
        // opened, so the code is on the clipboard before the user leaves the screen.
        presenter.copyAndGoListener.onCopyAndGo(presenter.voucher);
        ClipData data = ClipData.newPlainText("", presenter.voucher.getOfferCode());
        presenter.clipboardManager.setPrimaryClip(data);
        presenter.view.openWebsite(presenter.voucher.getWebsite());
      }
    });
  }

  @Override
  public void unbind() {
    CopyAndGoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copyAndGoVoucherCode = null;
    target.description = null;

    // Both listeners are removed so that the views stop holding handlers that capture the
    // fragment.
    copyCodeView.setOnClickListener(null);
    copyCodeView = null;
    copyAndGoButton.setOnClickListener(null);
    copyAndGoButton = null;
  }
}
