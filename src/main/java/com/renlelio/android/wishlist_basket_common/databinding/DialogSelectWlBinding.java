/*
 * Binds the dialog_select_wl layout. inflate builds the view tree without attaching it during
 * inflation, then bind looks up the required children by id and builds the binding. Only the
 * ConstraintLayout root and the RecyclerView are kept as fields; the title text view must exist
 * but is not stored.
 */
package com.renlelio.android.wishlist_basket_common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.wishlist_basket_common.R;

public final class DialogSelectWlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes the views as given and does no checks; bind is the path that verifies them.
   */
  public DialogSelectWlBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogSelectWlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWlBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, which
    // bind needs; attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_select_wl, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.txt_select_WL_title;
      JLTextView txtSelectWLTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectWLTitle == null) {
        break missingId;
      }

      id = R.id.wl_rv;
      RecyclerView wlRv = ViewBindings.findChildViewById(rootView, id);
      if (wlRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; the field
      // recyclerView holds the wl_rv view.
      return new DialogSelectWlBinding((ConstraintLayout) rootView, wlRv);
    }
    // id still holds the lookup that failed, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
