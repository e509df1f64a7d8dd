/*
 * Wires SpecialOffersFragment's two text views from an inflated layout and clears them on unbind.
 * The constructor looks up each id as a required JLTextView. unbind works once, because it drops
 * target first and a second call throws IllegalStateException.
 */
package com.renlelio.android.special_offers;

import android.view.View;

import butterknife.Unbinder;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

import butterknife.internal.Utils;

public class SpecialOffersFragment_ViewBinding implements Unbinder {
  public SpecialOffersFragment target;

  public SpecialOffersFragment_ViewBinding(SpecialOffersFragment target, View source) {
    this.target = target;

    target.specialOffersTextView = Utils.findRequiredViewAsType(source, R.id.tv_special_offers_info, "field 'specialOffersTextView'", JLTextView.class);
    target.tvNonPromoMessage = Utils.findRequiredViewAsType(source, R.id.tv_non_promo_message, "field 'tvNonPromoMessage'", JLTextView.class);
  }

  @Override
  public void unbind() {
    SpecialOffersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specialOffersTextView = null;
    target.tvNonPromoMessage = null;
  }
}
