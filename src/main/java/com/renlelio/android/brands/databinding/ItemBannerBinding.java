package com.renlelio.android.brands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.brands.R;
import com.renlelio.android.ui.views.aspectRationImageView.AspectRatioImageView;

/**
 * ViewBinding for item_banner that holds no view references. ViewBinding only checks that the layout has
 * the view it needs.
 */
public final class ItemBannerBinding implements ViewBinding {
  private final View rootView;

  private ItemBannerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // ViewBinding fails if this view is missing. The error names it by its resource name.
    if ((AspectRatioImageView) ViewBindings.findChildViewById(rootView, R.id.iv_banner) == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_banner);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout root = (FrameLayout) rootView;
    return new ItemBannerBinding(rootView);
  }
}
