/*
 * Binds the item_account_grid layout, which is inflated straight into a caller-supplied parent.
 * The parent itself then serves as the root, and its RecyclerView child gridList is the only view
 * looked up.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;

public final class ItemAccountGridBinding implements ViewBinding {
  @NonNull
  public final RecyclerView gridList;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemAccountGridBinding(@NonNull View rootView, @NonNull RecyclerView gridList) {
    this.rootView = rootView;
    this.gridList = gridList;
  }

  @NonNull
  public static ItemAccountGridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail, with a message naming it, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the layout's views to that parent,
    // which is why bind is given parent rather than a separate root view.
    inflater.inflate(R.layout.item_account_grid, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAccountGridBinding bind(@NonNull View rootView) {
    int id = R.id.gridList;
    RecyclerView gridList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (gridList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemAccountGridBinding(rootView, gridList);
  }
}
