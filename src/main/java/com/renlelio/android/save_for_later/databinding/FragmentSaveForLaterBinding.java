package com.renlelio.android.save_for_later.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one inflated layout. bind either returns every reference or throws.
 */
public final class FragmentSaveForLaterBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ItemEmptySaveForLaterBinding itemEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public FragmentSaveForLaterBinding(@NonNull ComposeView composeView,
      @NonNull ItemEmptySaveForLaterBinding itemEmpty, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.itemEmpty = itemEmpty;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSaveForLaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveForLaterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the new root rather than parent, and bind
    // needs that root.
    View root = inflater.inflate(2131558567, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveForLaterBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the exception names the first view that ViewBindings.findChildViewById returned null
    // for.
    int id;
    missingId: {
      id = 2131362033;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = 2131362443;
      View itemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (itemEmpty == null) {
        break missingId;
      }
      // This nested bind can throw on its own for a missing child view.
      ItemEmptySaveForLaterBinding binditemEmpty = ItemEmptySaveForLaterBinding.bind(itemEmpty);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131363427;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSaveForLaterBinding(composeView, binditemEmpty, rootLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
