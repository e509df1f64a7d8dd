/*
 * Binds the btn_rounded layout, which is inflated straight into a caller-supplied parent, and
 * exposes its IconButton child. inflate adds the layout's views to parent and then binds parent
 * itself, so getRoot returns that parent rather than a new view; bind fails fast with a
 * NullPointerException naming the id when iconButton is absent.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.joyfully_bold.IconButton;

/** @noinspection ALL*/
public final class BtnRoundedBinding implements ViewBinding {
  @NonNull
  public final IconButton iconButton;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public BtnRoundedBinding(@NonNull View rootView, @NonNull IconButton iconButton) {
    this.rootView = rootView;
    this.iconButton = iconButton;
  }

  @NonNull
  public static BtnRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, which is why parent, not a new
    // root view, is handed to bind.
    inflater.inflate(R.layout.btn_rounded, parent);
    return bind(parent);
  }

  @NonNull
  public static BtnRoundedBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iconButton;
      // A view under this id that is not an IconButton throws ClassCastException here instead of
      // producing the missing-view message.
      IconButton iconButton = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      return new BtnRoundedBinding(rootView, iconButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
