/*
 * Gives the address screen typed access to its two included parts, the toolbar and the state
 * progress layout, each wrapped in its own nested binding. Both inflate methods lead to bind,
 * which finds both includes under the root and throws if either is absent.
 */
package com.renlelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelio.android.R;

/** View binding for R.layout.address_layout. */
public final class AddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final ViewStateProgressBinding stateProgressLayout;

  /**
   * Only bind calls this, once both nested bindings exist.
   */
  private AddressLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutToolbarBinding toolbarLayout, @NonNull ViewStateProgressBinding stateProgressLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.stateProgressLayout = stateProgressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; the parent, which must be
    // given when attachToParent is true, gets it through addView.
    View root = inflater.inflate(R.layout.address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressLayoutBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is named in the exception below.
    int id;
    // The toolbar is looked up first, so when both includes are missing the exception names
    // toolbar_layout.
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.state_progress_layout;
      View stateProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateProgressLayout == null) {
        break missingId;
      }
      // Whatever ViewStateProgressBinding.bind throws passes up through this method uncaught.
      ViewStateProgressBinding binding_stateProgressLayout = ViewStateProgressBinding.bind(stateProgressLayout);

      return new AddressLayoutBinding((ConstraintLayout) rootView, binding_toolbarLayout, binding_stateProgressLayout);
    }
    // Reached only by a break, with id naming the include that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
