/*
 * Wraps the fragment_contact_addresses layout in an object that holds its root, a ComposeView and
 * a RecyclerView. inflate builds the layout and calls bind. bind looks up view_compose and then
 * recycler_view_addresses, and throws a NullPointerException naming the first one it cannot find.
 * The fields are final and are set once by the constructor.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;

public final class FragmentContactAddressesBinding implements ViewBinding {
  @NonNull
  public final ComposeView appBarContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentContactAddressesBinding(@NonNull View rootView, @NonNull ComposeView composeView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarContainer = composeView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentContactAddressesBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // The order here is the reverse of the address-book binding. If both children are absent, the
    // message names view_compose, because the first break leaves id on it.
    missingId: {
      id = R.id.view_compose;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.view_compose);
      if (composeView == null) {
        break missingId;
      }

      // The list is looked up by recycler_view_addresses but stored in the field recyclerView.
      id = R.id.recycler_view_addresses;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view_addresses);
      if (recyclerView == null) {
        break missingId;
      }

      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      return new FragmentContactAddressesBinding(rootView, composeView, recyclerView);
    }
    // Builds the message from the id that failed, as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentContactAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactAddressesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the view is added to it here after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_contact_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
