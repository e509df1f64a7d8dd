package com.renlelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelio.android.R;

/** View binding for R.layout.view_no_internet. */
public final class ViewNoInternetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View noInternet;

  @NonNull
  public final View viewPartnerDiscountCard;

  private ViewNoInternetBinding(@NonNull FrameLayout rootView, @NonNull View noInternet, @NonNull View viewPartnerDiscountCard) {
    this.rootView = rootView;
    this.noInternet = noInternet;
    this.viewPartnerDiscountCard = viewPartnerDiscountCard;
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
    missingId: {
      id = R.id.no_internet;
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.view_partner_discount_card;
      View viewPartnerDiscountCard = ViewBindings.findChildViewById(rootView, id);
      if (viewPartnerDiscountCard == null) {
        break missingId;
      }

      return new ViewNoInternetBinding((FrameLayout) rootView, noInternet, viewPartnerDiscountCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
