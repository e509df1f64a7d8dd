/*
 * Finds the fragment's web container in the inflated layout and clears it again on unbind. The
 * lookup throws if R.id.web_container is missing or is not a ViewGroup.
 */
package com.renlelio.android.user;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.renlelio.android.R;

import butterknife.internal.Utils;

public class FindOutMoreFragment_ViewBinding implements Unbinder {
  public FindOutMoreFragment target;

  public FindOutMoreFragment_ViewBinding(FindOutMoreFragment target, View source) {
    this.target = target;

    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'mWebViewContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FindOutMoreFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewContainer = null;
  }
}
