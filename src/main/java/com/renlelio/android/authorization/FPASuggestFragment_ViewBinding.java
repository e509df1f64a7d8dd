/*
 * Binds FPASuggestFragment's views: it stores the skip view and wires a debounced click on the
 * use-fingerprint button. That click shows a confirmation when credentials are already stored and
 * otherwise activates directly.
 */
package com.renlelio.android.authorization;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelio.android.R;

import app.mobile.main.auth.FpaSuggestNavigator;

public class FPASuggestFragment_ViewBinding implements Unbinder {
  public FPASuggestFragment target;

  public View useFingerprintView;

  public FPASuggestFragment_ViewBinding(final FPASuggestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so both ids must exist in the
    // fragment's layout.
    target.skipLayout = Utils.findRequiredView(source, R.id.btnDontUseFPA, "field 'skipLayout'");
    view = Utils.findRequiredView(source, R.id.btnUseFingerprint, "method 'onActivateClicked'");
    useFingerprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        FpaSuggestNavigator presenter = (FpaSuggestNavigator) target.presenter;
        // Ask before replacing fingerprint credentials that are already stored.
        if (presenter.fpaStorage.hasStoredCredentials()) {
          presenter.view.showConfirmDialog();
        } else {
          presenter.activate();
        }
      }
    });
  }

  @Override
  public void unbind() {
    FPASuggestFragment target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipLayout = null;

    // Detaching the listener drops the click handler's reference to the fragment.
    useFingerprintView.setOnClickListener(null);
    useFingerprintView = null;
  }
}
