/*
 * Gives typed access to the views of the no-internet layout: the panel with its retry part, two
 * card views with a title and an image, a main container and the offline text.
 * ActivityCaptureBinding builds one of these through bind from its included no_internet_view. bind
 * finds all eight views by id under the root, then the constructor binds the retry layout over the
 * no_internet group it found.
 */
package com.renlelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.renlelio.android.ui.databinding.LayoutNoInternetBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelio.android.R;

/** View binding for R.layout.view_no_internet. */
public final class ViewNoInternetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found as a ViewGroup; it is also the view passed to LayoutNoInternetBinding.bind for
   * tryAgainLayout.
   */
  @NonNull
  public final ViewGroup noInternet;

  @NonNull
  public final View viewPartnerDiscountCard;

  @NonNull
  public final View viewMyJlCard;

  @NonNull
  public final View obleLixMainContainer;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final View offlineTextContainer;

  @NonNull
  public final TextView tvOfflineText;

  /** The included no-internet layout with its retry button. */
  @NonNull
  public final LayoutNoInternetBinding tryAgainLayout;

  /**
   * Takes only the eight found views; tryAgainLayout is derived here rather than passed in by
   * bind.
   */
  private ViewNoInternetBinding(@NonNull FrameLayout rootView, @NonNull ViewGroup noInternet, @NonNull View viewPartnerDiscountCard, @NonNull View viewMyJlCard, @NonNull View obleLixMainContainer, @NonNull TextView tvCardTitle, @NonNull ImageView ivCard, @NonNull View offlineTextContainer, @NonNull TextView tvOfflineText) {
    this.rootView = rootView;
    this.noInternet = noInternet;
    this.viewPartnerDiscountCard = viewPartnerDiscountCard;
    this.viewMyJlCard = viewMyJlCard;
    this.obleLixMainContainer = obleLixMainContainer;
    this.tvCardTitle = tvCardTitle;
    this.ivCard = ivCard;
    this.offlineTextContainer = offlineTextContainer;
    this.tvOfflineText = tvOfflineText;
    // No separate id lookup is made for the retry layout: it is bound over the noInternet view,
    // and anything that bind throws escapes this constructor after all eight lookups have
    // succeeded.
    this.tryAgainLayout = LayoutNoInternetBinding.bind(noInternet);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so root is the layout's own root view; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoInternetBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is named in the exception below.
    int id;
    // id is set before each lookup, so on a break it names the first missing view of the eight, in
    // the order they are searched.
    missingId: {
      id = R.id.no_internet;
      ViewGroup noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.view_partner_discount_card;
      View viewPartnerDiscountCard = ViewBindings.findChildViewById(rootView, id);
      if (viewPartnerDiscountCard == null) {
        break missingId;
      }

      id = R.id.view_my_jl_card;
      View viewMyJlCard = ViewBindings.findChildViewById(rootView, id);
      if (viewMyJlCard == null) {
        break missingId;
      }

      id = R.id.oble_lix_main_container;
      View obleLixMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (obleLixMainContainer == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.offline_text_container;
      View offlineTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineTextContainer == null) {
        break missingId;
      }

      id = R.id.tv_offline_text;
      TextView tvOfflineText = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineText == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout assumes the layout's root is one; another root type fails
      // with a ClassCastException.
      return new ViewNoInternetBinding((FrameLayout) rootView, noInternet, viewPartnerDiscountCard, viewMyJlCard, obleLixMainContainer, tvCardTitle, ivCard, offlineTextContainer, tvOfflineText);
    }
    // When this binding is nested in ActivityCaptureBinding, this exception leaves that bind too,
    // naming a view inside the no-internet layout rather than one of the capture screen's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
