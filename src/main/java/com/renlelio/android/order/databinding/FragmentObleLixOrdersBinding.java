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
 * Binding for fragment_kitchen_drawer_orders. Field names differ from their ids: composeView comes
 * from ordersComposeView, rootLayout from ordersLayout, and recyclerView from servingUp.
 */
public final class FragmentObleLixOrdersBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LayoutNoOnlineOrdersBinding noOnlineOrders;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutStateProgressBinding stateProgress;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentObleLixOrdersBinding(@NonNull View rootView, @NonNull ComposeView composeView,
      @NonNull ConstraintLayout rootLayout, @NonNull LayoutNoOnlineOrdersBinding noOnlineOrders,
      @NonNull ScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull LayoutStateProgressBinding stateProgress) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.rootLayout = rootLayout;
    this.noOnlineOrders = noOnlineOrders;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.stateProgress = stateProgress;
  }

  @NonNull
  public static FragmentObleLixOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObleLixOrdersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_kitchen_drawer_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObleLixOrdersBinding bind(@NonNull View rootView) {
    int id;
    // The last id assigned before a break is the one reported, so the message names the first
    // absent view.
    missingId: {
      id = R.id.ordersComposeView;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.ordersLayout;
      ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.noOnlineOrders;
      View noOnlineOrders = ViewBindings.findChildViewById(rootView, id);
      if (noOnlineOrders == null) {
        break missingId;
      }
      // The nested binding is kept so callers can reach views inside the no-orders layout.
      LayoutNoOnlineOrdersBinding binding_noOnlineOrders = LayoutNoOnlineOrdersBinding.bind(noOnlineOrders);

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // serving and servingTo are only checked for presence and type. Neither is stored.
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
      // The list stored as recyclerView is the servingUp view.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateProgress;
      View stateProgress = ViewBindings.findChildViewById(rootView, id);
      if (stateProgress == null) {
        break missingId;
      }
      // Kept as a binding so the progress layout's own views are reachable through stateProgress.
      LayoutStateProgressBinding binding_stateProgress = LayoutStateProgressBinding.bind(stateProgress);

      // Fails fast if the root is not a ConstraintLayout
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new FragmentObleLixOrdersBinding(rootView, composeView, rootLayout, binding_noOnlineOrders, scrollView, recyclerView, binding_stateProgress);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
