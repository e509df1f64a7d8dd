/*
 * Binds the fragment_order_details layout and gives fragment code an app bar compose view, a
 * footer compose view and the details RecyclerView. The inflate overloads create the tree and pass
 * its root to bind. bind checks four children by id in order and throws a NullPointerException
 * naming the first one that is absent, so a returned instance holds all three stored views.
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

/**
 * Binding for fragment_order_details. helpOnOrderComposeView holds the view with id footerComposeView,
 * and orderDetailsComposeView must exist but is not stored.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * Comes from the view with id composeView.
   */
  @NonNull
  public final ComposeView appBarContainer;

  @NonNull
  public final ComposeView helpOnOrderComposeView;

  @NonNull
  public final RecyclerView orderDetailsList;

  /**
   * Root passed to bind and handed back by getRoot.
   */
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentOrderDetailsBinding(@NonNull View rootView, @NonNull ComposeView appBarContainer,
      @NonNull ComposeView helpOnOrderComposeView, @NonNull RecyclerView orderDetailsList) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.helpOnOrderComposeView = helpOnOrderComposeView;
    this.orderDetailsList = orderDetailsList;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are built and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. When attachToParent is true, addView does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that could not be found.
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView appBarContainer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      // Required and type-checked as a ComposeView, then dropped.
      id = R.id.orderDetailsComposeView;
      ComposeView orderDetailsComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsComposeView == null) {
        break missingId;
      }

      id = R.id.footerComposeView;
      ComposeView orderDetailsFooter = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFooter == null) {
        break missingId;
      }

      id = R.id.orderDetailsList;
      RecyclerView orderDetailsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsList == null) {
        break missingId;
      }

      // Fails fast if the root is not a ConstraintLayout
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The second argument is the footer view, which becomes helpOnOrderComposeView.
      return new FragmentOrderDetailsBinding(rootView, appBarContainer, orderDetailsFooter, orderDetailsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
