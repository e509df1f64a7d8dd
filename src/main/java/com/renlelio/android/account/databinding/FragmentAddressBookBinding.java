/*
 * Wraps the fragment_address_book layout in an object that holds its root, a ComposeView and a
 * RecyclerView. Both inflate overloads build the layout and pass the root to bind. bind can also
 * be called on a tree inflated elsewhere. It looks up the two required children in turn and either
 * returns the binding or throws a NullPointerException that names the missing id. All three
 * references are final, so a binding stays tied to the one view tree it was built from.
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

public final class FragmentAddressBookBinding implements ViewBinding {
  @NonNull
  public final ComposeView appBarContainer;

  @NonNull
  public final RecyclerView addressBookListView;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentAddressBookBinding(@NonNull View rootView, @NonNull ComposeView composeView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarContainer = composeView;
    this.addressBookListView = recyclerView;
  }

  @NonNull
  public static FragmentAddressBookBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // A null check breaks out of this labeled block to reach the shared error path. id always
    // holds the id tried last, so if recycler_view_address_book is absent the message names it,
    // and view_compose is never looked up.
    missingId: {
      id = R.id.recycler_view_address_book;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view_address_book);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_compose;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.view_compose);
      if (composeView == null) {
        break missingId;
      }

      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      return new FragmentAddressBookBinding(rootView, composeView, recyclerView);
    }
    // getResourceName turns the int id into its full package:type/name form, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The view is added on the next line only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
