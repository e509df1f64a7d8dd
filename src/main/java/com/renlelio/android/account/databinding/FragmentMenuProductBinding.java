/*
 * Binds the menu product fragment layout: a ConstraintLayout root holding a RecyclerView list and
 * an included no-connection bar, which gets its own nested binding. Each inflate overload inflates
 * without attaching, adds the root to the parent itself when asked, and then hands the view to
 * bind. bind looks up each required child by id, in order. It builds the binding only when all of
 * them are found, and otherwise throws naming the first missing id.
 */
package com.renlelio.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.databinding.BarNoConnectionBinding;

/** View binding for R.layout.fragment_menu_product. */
public final class FragmentMenuProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final BarNoConnectionBinding barNoConnection;

  private FragmentMenuProductBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView menuList, @NonNull BarNoConnectionBinding barNoConnection) {
    this.rootView = rootView;
    this.menuList = menuList;
    this.barNoConnection = barNoConnection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent. If attachToParent is true but parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_menu_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuProductBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is named in the exception below.
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that
    // failed, so one throw site can name it.
    missingId: {
      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.bar_no_connection;
      View barNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (barNoConnection == null) {
        break missingId;
      }
      // The included bar gets its own binding class, so its children are reached through
      // barNoConnection.
      BarNoConnectionBinding binding_barNoConnection = BarNoConnectionBinding.bind(barNoConnection);

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentMenuProductBinding((ConstraintLayout) rootView, menuList, binding_barNoConnection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
