/*
 * Binds item_chanel_image_category, whose root is a LinearLayout. bind checks that an icon
 * ImageView and a title JLTextView are present, then returns a binding that holds only the root. A
 * missing child throws a NullPointerException naming its resource, and the inflate overloads reach
 * that check through bind.
 */
package com.renlelio.android.brands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.brands.R;
import com.renlelio.android.ui.views.JLTextView;

/**
 * ViewBinding for item_chanel_image_category. It checks that the icon and title exist but keeps no
 * references to them.
 */
public final class ItemChanelImageCategoryBinding implements ViewBinding {
  private final View rootView;

  private ItemChanelImageCategoryBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull
  public static ItemChanelImageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChanelImageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent still supplies layout params, then attaches by hand;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chanel_image_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChanelImageCategoryBinding bind(@NonNull View rootView) {
    // The root type is checked before any child lookup, so a root that is not a LinearLayout
    // throws a ClassCastException even when both children exist.
    LinearLayout root = (LinearLayout) rootView;
    int id;
    // The icon is checked before the title, so when both are absent the error names icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      JLTextView title = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ItemChanelImageCategoryBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
