/*
 * View binding for the checkout activity layout. inflate loads the layout and passes its root to
 * bind, which looks up each required child by ID and wraps the two included layouts in their own
 * bindings. The fragment container is only checked for presence and is not kept. A missing child
 * leaves the labelled block and raises a NullPointerException naming that resource.
 */
package com.renlelio.android.checkout.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.checkout.R;
import com.renlelio.android.ui.databinding.LayoutNoInternetCompleteBinding;
import com.renlelio.android.ui.databinding.LayoutStateProgressBinding;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutNoInternetCompleteBinding layoutNoInternet;

  @NonNull
  public final LayoutStateProgressBinding layoutStateProgress;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public ActivityCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoInternetCompleteBinding layoutNoInternet,
      @NonNull LayoutStateProgressBinding layoutStateProgress) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutStateProgress = layoutStateProgress;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing view's ID
    // for the error message.
    missingId: {
      id = R.id.fragment_container;
      // Only checked to exist; the binding stores no field for the fragment container.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      LayoutNoInternetCompleteBinding binding_layoutNoInternet = LayoutNoInternetCompleteBinding.bind(layoutNoInternet);

      id = R.id.layout_state_progress;
      View layoutStateProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateProgress == null) {
        break missingId;
      }
      LayoutStateProgressBinding binding_layoutStateProgress = LayoutStateProgressBinding.bind(layoutStateProgress);

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new ActivityCheckoutBinding((ConstraintLayout) rootView, binding_layoutNoInternet,
          binding_layoutStateProgress);
    }
    // For example, if layout_no_internet is absent, id is still R.id.layout_no_internet and the
    // message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
