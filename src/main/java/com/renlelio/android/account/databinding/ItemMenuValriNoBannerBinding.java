/*
 * Binds a layout whose LinearLayoutCompat root holds a ComposeView with id banner_cv, and exposes
 * only the root. inflate builds it detached, adds it to the parent only on request, and calls
 * bind. bind checks for the ComposeView first and then checks the root type.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;

public final class ItemMenuValriNoBannerBinding implements ViewBinding {
  private final View rootView;

  /**
   * The constructor is private, so instances come only from bind, which checks the required views
   * first.
   */
  private ItemMenuValriNoBannerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuValriNoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuValriNoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_valri_no_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuValriNoBannerBinding bind(@NonNull View rootView) {
    // The ComposeView is looked up only to confirm it exists; callers that need it must find it
    // through getRoot.
    ComposeView bannerCV = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.banner_cv);
    if (bannerCV == null) {
      String missingId = rootView.getResources().getResourceName(R.id.banner_cv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayoutCompat.
    LinearLayoutCompat rootView1 = (LinearLayoutCompat) rootView;

    return new ItemMenuValriNoBannerBinding(rootView);
  }
}
