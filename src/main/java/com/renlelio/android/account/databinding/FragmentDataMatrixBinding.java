/*
 * Checks that the fragment_data_matrix layout contains four children and wraps only its root.
 * inflate builds the layout and calls bind. bind tests each child for presence and discards it,
 * then returns a binding whose only accessor is getRoot. Callers that need those children must
 * find them on the root themselves.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;

public final class FragmentDataMatrixBinding implements ViewBinding {
  private final View rootView;

  /**
   * Private, so instances come only from bind, directly or through inflate.
   */
  private FragmentDataMatrixBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataMatrixBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each check drops the found view after the null test. The cast still throws
    // ClassCastException if a view with that id has another type.
    missingId: {
      id = R.id.fragment_root;
      // fragment_root is searched for below rootView, not compared against rootView itself.
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fragment_root) == null) {
        break missingId;
      }

      id = R.id.imageview_qr_code;
      if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.imageview_qr_code) == null) {
        break missingId;
      }

      id = R.id.textview_details;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.textview_details) == null) {
        break missingId;
      }

      id = R.id.textview_title;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.textview_title) == null) {
        break missingId;
      }

      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      return new FragmentDataMatrixBinding(rootView);
    }
    // Reached by a break; id names the first of the four that was absent, for example
    // textview_details when the first two exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentDataMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataMatrixBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_data_matrix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
