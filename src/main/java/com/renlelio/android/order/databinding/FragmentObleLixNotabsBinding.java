/*
 * Binds the fragment_kitchen_drawer_notabs layout. The inflate overloads create the view tree and
 * pass its root to bind, which checks eight children by id and keeps five of them in fields.
 * Lookups run in a fixed order, and the first id not found ends the search with a
 * NullPointerException that names it, so a returned instance never holds a null field. Several
 * field names differ from the ids they come from, so layout edits have to be matched against the
 * ids used in bind rather than the field names.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;
import com.renlelio.android.ui.views.JLTextView;

public final class FragmentObleLixNotabsBinding implements ViewBinding {
  @NonNull
  public final ComposeView appBarContainer;

  @NonNull
  public final LinearLayout crmUnavailableNoReceiptsLayout;

  @NonNull
  public final ComposeView helpOnOrderComposeView;

  @NonNull
  public final RecyclerView listAllOrders;

  @NonNull
  public final ConstraintLayout noReceiptsLayout;

  /**
   * Root passed to bind. getRoot hands it back unchanged, and bind requires it to be a
   * ConstraintLayout.
   */
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentObleLixNotabsBinding(@NonNull View rootView, @NonNull ComposeView appBarContainer,
      @NonNull LinearLayout crmUnavailableNoReceiptsLayout, @NonNull ComposeView helpOnOrderComposeView,
      @NonNull RecyclerView listAllOrders, @NonNull ConstraintLayout noReceiptsLayout) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.crmUnavailableNoReceiptsLayout = crmUnavailableNoReceiptsLayout;
    this.helpOnOrderComposeView = helpOnOrderComposeView;
    this.listAllOrders = listAllOrders;
    this.noReceiptsLayout = noReceiptsLayout;
  }

  @NonNull
  public static FragmentObleLixNotabsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObleLixNotabsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment never happens during inflation. If it is asked for, addView does it afterwards,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kitchen_drawer_notabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObleLixNotabsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // appBarContainer is the view whose id is composeView.
      id = R.id.composeView;
      ComposeView appBarContainer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.noOnlineOrdersLayout;
      View noOnlineOrders = ViewBindings.findChildViewById(rootView, id);
      if (noOnlineOrders == null) {
        break missingId;
      }
      // The included noOnlineOrdersLayout has to be present and is bound, but its binding is not
      // kept.
      LayoutNoOnlineOrdersBinding.bind(noOnlineOrders);

      // crmUnavailableNoReceiptsLayout comes from the view with id linearLayout.
      id = R.id.linearLayout;
      LinearLayout crmUnavailableNoReceiptsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (crmUnavailableNoReceiptsLayout == null) {
        break missingId;
      }

      // helpOnOrderComposeView comes from the view with id footerComposeView.
      id = R.id.footerComposeView;
      ComposeView helpOnOrderComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (helpOnOrderComposeView == null) {
        break missingId;
      }

      // moreOrders, and underway below, must exist and have the right types, but neither one is
      // stored in a field.
      id = R.id.moreOrders;
      ImageView moreOrders = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreOrders == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView listAllOrders = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listAllOrders == null) {
        break missingId;
      }

      // noReceiptsLayout is a child found by id. It is a different view from rootView, which is cast
      // separately below.
      id = R.id.rootLayout;
      // findChildViewById searches below rootView and skips rootView itself, so the view with id
      // rootLayout must be a descendant.
      ConstraintLayout noReceiptsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (noReceiptsLayout == null) {
        break missingId;
      }

      id = R.id.underway;
      JLTextView underway = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (underway == null) {
        break missingId;
      }

      // Fails fast if the root is not a ConstraintLayout
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new FragmentObleLixNotabsBinding(rootView, appBarContainer, crmUnavailableNoReceiptsLayout, helpOnOrderComposeView, listAllOrders, noReceiptsLayout);
    }
    // The exception message is the fixed prefix followed by the full resource name of the first
    // absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
