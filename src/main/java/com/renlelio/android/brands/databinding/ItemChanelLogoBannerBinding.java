/*
 * Binds item_chanel_logo_banner, whose root is a LinearLayout holding the carousel that the
 * binding exposes. bind looks up carouselView and throws a NullPointerException naming that
 * resource when it is absent. The public constructor takes the root and the carousel.
 */
package com.renlelio.android.brands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.brands.R;
import com.renlelio.android.ui.views.CarouselView;

/**
 * ViewBinding for the logo banner layout. FragmentChanelBinding also binds it as a nested part.
 */
public final class ItemChanelLogoBannerBinding implements ViewBinding {
  @NonNull
  public final CarouselView carouselView;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemChanelLogoBannerBinding(@NonNull View rootView, @NonNull CarouselView carouselView) {
    this.rootView = rootView;
    this.carouselView = carouselView;
  }

  @NonNull
  public static ItemChanelLogoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChanelLogoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added to parent by hand when requested, which
    // fails at addView if parent is null.
    View root = inflater.inflate(R.layout.item_chanel_logo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChanelLogoBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the shared error path can name the resource that was not
      // found.
      id = R.id.carouselView;
      CarouselView carouselView = (CarouselView) ViewBindings.findChildViewById(rootView, R.id.carouselView);
      if (carouselView == null) {
        break missingId;
      }

      // The root's type is checked only after the carousel is found, so a missing carousel is
      // reported before a wrong root type, which throws a ClassCastException.
      LinearLayout root = (LinearLayout) rootView;
      return new ItemChanelLogoBannerBinding(rootView, carouselView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
