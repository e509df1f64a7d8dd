/*
 * Binds the fragment_kitchen_drawer_orders layout and wraps its two included layouts in their own
 * binding objects. Both inflate overloads pass the new root to bind, which looks up eight children
 * by id in a fixed order. The first id it cannot find ends the search and is reported by name in a
 * NullPointerException. Six of those children end up in fields, including the noOnlineOrders and
 * stateProgress bindings, while serving and servingTo are only checked for presence and type.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;
import com.renlelio.android.ui.databinding.LayoutStateProgressBinding;
import com.renlelio.android.ui.views.JLTextView;

/**
 * Binding for fragment_kitchen_drawer_orders. Field names differ from their ids: inStoreMessages comes
 * from ordersComposeView, noOrdersContainer from ordersLayout, and orderList from servingUp.
 */
public final class FragmentObleLixOrdersBinding implements ViewBinding {
  @NonNull
  public final ComposeView inStoreMessages;

  @NonNull
  public final ConstraintLayout noOrdersContainer;

  /**
   * Binding of the noOnlineOrders include, built in bind from the root of the included layout.
   */
  @NonNull
  public final LayoutNoOnlineOrdersBinding noOnlineOrders;

  /**
   * Taken from the view with id scrollView.
   */
  @NonNull
  public final ScrollView noInStoreOrderContainer;

  @NonNull
  public final RecyclerView orderList;

  /**
   * Binding of the stateProgress include. Its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutStateProgressBinding stateProgress;

  /**
   * Root passed to bind, returned as-is by getRoot.
   */
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentObleLixOrdersBinding(@NonNull View rootView, @NonNull ComposeView inStoreMessages,
      @NonNull ConstraintLayout noOrdersContainer, @NonNull LayoutNoOnlineOrdersBinding noOnlineOrders,
      @NonNull ScrollView noInStoreOrderContainer, @NonNull RecyclerView orderList,
      @NonNull LayoutStateProgressBinding stateProgress) {
    this.rootView = rootView;
    this.inStoreMessages = inStoreMessages;
    this.noOrdersContainer = noOrdersContainer;
    this.noOnlineOrders = noOnlineOrders;
    this.noInStoreOrderContainer = noInStoreOrderContainer;
    this.orderList = orderList;
    this.stateProgress = stateProgress;
  }

  @NonNull
  public static FragmentObleLixOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObleLixOrdersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only. A true attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.fragment_kitchen_drawer_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObleLixOrdersBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it still holds the id that failed. For example,
    // if ordersComposeView and ordersLayout are found but noOnlineOrders is not, the message names
    // noOnlineOrders.
    int id;
    missingId: {
      id = R.id.ordersComposeView;
      ComposeView inStoreMessages = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (inStoreMessages == null) {
        break missingId;
      }

      id = R.id.ordersLayout;
      ConstraintLayout noOrdersContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (noOrdersContainer == null) {
        break missingId;
      }

      id = R.id.noOnlineOrders;
      View noOnlineOrders = ViewBindings.findChildViewById(rootView, id);
      if (noOnlineOrders == null) {
        break missingId;
      }
      // Binding the include here means a missing view inside it surfaces while this binding is
      // built, not later.
      LayoutNoOnlineOrdersBinding binding_noOnlineOrders = LayoutNoOnlineOrdersBinding.bind(noOnlineOrders);

      id = R.id.scrollView;
      ScrollView noInStoreOrderContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (noInStoreOrderContainer == null) {
        break missingId;
      }

      // serving and servingTo are required text views, yet neither is stored. Deleting either from
      // the layout still breaks bind.
      id = R.id.serving;
      JLTextView serving = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (serving == null) {
        break missingId;
      }

      id = R.id.servingTo;
      JLTextView servingTo = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (servingTo == null) {
        break missingId;
      }

      id = R.id.servingUp;
      // The list stored as orderList is the servingUp view.
      RecyclerView orderList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.stateProgress;
      View stateProgress = ViewBindings.findChildViewById(rootView, id);
      if (stateProgress == null) {
        break missingId;
      }
      // The progress layout is wrapped in its own binding and kept in a field.
      LayoutStateProgressBinding binding_stateProgress = LayoutStateProgressBinding.bind(stateProgress);

      // Fails fast if the root is not a ConstraintLayout
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new FragmentObleLixOrdersBinding(rootView, inStoreMessages, noOrdersContainer, binding_noOnlineOrders, noInStoreOrderContainer, orderList, binding_stateProgress);
    }
    // Turns the failed int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
