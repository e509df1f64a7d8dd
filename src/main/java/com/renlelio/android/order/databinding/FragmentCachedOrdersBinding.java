/*
 * Binds the views of the fragment_cached_orders layout to final fields, either by inflating that
 * layout or by wrapping a root that is already inflated. Both inflate overloads end in bind. bind
 * looks up each required child by id in a fixed order and stops at the first one it cannot find,
 * so an instance returned from bind has no null field. Fragment code reaches the compose view, the
 * list and the nested no-internet binding through these fields, and hands getRoot to its host.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;
import com.renlelio.android.ui.databinding.BarNoConnectionBinding;

public final class FragmentCachedOrdersBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ObleLixNoInternetMessageBinding noInternetMessage;

  /**
   * Kept as a plain View because bind only checks that the root is a ConstraintLayout and never
   * stores it as one.
   */
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentCachedOrdersBinding(@NonNull View rootView, @NonNull ComposeView composeView,
      @NonNull RecyclerView recyclerView, @NonNull ObleLixNoInternetMessageBinding noInternetMessage) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.recyclerView = recyclerView;
    this.noInternetMessage = noInternetMessage;
  }

  @NonNull
  public static FragmentCachedOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCachedOrdersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attachment
    // is always false here. When attachToParent is true, addView does the attaching, and it needs
    // a non-null parent or it throws.
    View root = inflater.inflate(R.layout.fragment_cached_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCachedOrdersBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break out of the block leaves it holding the id that was
    // not found. The exception then names the first missing view in lookup order.
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.noConnectionMessageLayout;
      View noConnectionMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionMessageLayout == null) {
        break missingId;
      }
      // The noConnectionMessageLayout include is bound here, but no field of this class keeps that
      // binding.
      BarNoConnectionBinding.bind(noConnectionMessageLayout);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.noInternetMessage;
      View noInternetMessage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetMessage == null) {
        break missingId;
      }
      ObleLixNoInternetMessageBinding binding_noInternetMessage = ObleLixNoInternetMessageBinding.bind(noInternetMessage);

      // Fails fast if the root is not a ConstraintLayout
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentCachedOrdersBinding(rootView, composeView, recyclerView, binding_noInternetMessage);
    }
    // getResourceName turns the int into its full resource name for the message. Callers that want
    // to handle a missing view have to catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
