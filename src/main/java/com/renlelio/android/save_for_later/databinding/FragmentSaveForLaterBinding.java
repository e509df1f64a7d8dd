/*
 * Binds the save-for-later fragment layout to typed fields. inflate builds the view tree from
 * fragment_save_for_later and hands it to bind, which looks up a ComposeView, the nested
 * empty-state include and a RecyclerView by id. The include gets its own
 * ItemEmptySaveForLaterBinding, so the empty state's children are reached through itemEmpty. bind
 * either returns a fully populated binding or throws, so callers never get a partly bound
 * instance.
 */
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
import com.renlelio.android.save_for_later.R;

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
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. Adding happens below only when asked for, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_save_for_later, parent, false);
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
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.item_empty;
      View itemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (itemEmpty == null) {
        break missingId;
      }
      ItemEmptySaveForLaterBinding binditemEmpty = ItemEmptySaveForLaterBinding.bind(itemEmpty);

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
      // the RecyclerView lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.features_container;
      // The RecyclerView is looked up under features_container, not under an id matching the field
      // name.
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
