/*
 * Inflates item_color_picker, attaching it to a parent only on request, and validates it before
 * wrapping the root. bind requires a CustomCircularView under colorPickerView and a
 * ConstraintLayout root. Neither is kept as a field, so getRoot is the only accessor.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.ar.colorPicker.CustomCircularView;

/** @noinspection ALL*/
public final class ItemColorPickerBinding implements ViewBinding {
  private final View rootView;

  private ItemColorPickerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorPickerBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.colorPickerView;
      // This is the only id checked, so the error path below can only ever name colorPickerView.
      CustomCircularView colorPickerView = (CustomCircularView) ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      // The root type is checked only after colorPickerView is found, so a layout missing that
      // view reports the id and never reaches this cast; otherwise a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout colorIndicatorContainer = (ConstraintLayout) rootView;

      return new ItemColorPickerBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
