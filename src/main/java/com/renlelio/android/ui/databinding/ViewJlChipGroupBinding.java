/*
 * Binds the view_jl_chip_group layout's ChipGroup: inflate attaches the layout into a parent, and
 * bind searches that parent's children for the chip_group id.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.renlelio.android.ui.R;

public final class ViewJlChipGroupBinding implements ViewBinding {
  @NonNull
  public final ChipGroup chipGroup;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ViewJlChipGroupBinding(@NonNull View rootView, @NonNull ChipGroup chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @NonNull
  public static ViewJlChipGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip_group;
      // findChildViewById searches below rootView, not rootView itself, so a root that is itself
      // the ChipGroup would not match this id.
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chip_group);
      if (chipGroup == null) {
        break missingId;
      }

      return new ViewJlChipGroupBinding(rootView, chipGroup);
    }
    // With a single lookup, id here is always R.id.chip_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewJlChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent must be non-null, as checked just above, because the layout is attached to it and it
    // becomes the binding root.
    inflater.inflate(R.layout.view_jl_chip_group, parent);
    return ViewJlChipGroupBinding.bind(parent);
  }
}
