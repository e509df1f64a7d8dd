/*
 * Binds the orders section of the menu: two rows that reuse ItemMenuBinding, a recent-orders view
 * and a results list layout. inflate builds the section detached, adds it to the parent only on
 * request, and binds the new root. bind finds each row's container by id and binds it at once with
 * ItemMenuBinding, so an error inside a row comes from that nested bind and names the row's own
 * missing id.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.account.custom_views.RecentOrdersItemView;

public final class ItemMenuOrdersBinding implements ViewBinding {
  /**
   * firstItem and secondItem are bindings, not views; their getRoot returns the included row's
   * ConstraintLayout.
   */
  @NonNull
  public final ItemMenuBinding firstItem;

  @NonNull
  public final ItemMenuBinding secondItem;

  @NonNull
  public final RecentOrdersItemView recentOrdersView;

  @NonNull
  public final LinearLayoutCompat resultsListLayout;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemMenuOrdersBinding(@NonNull View rootView, @NonNull ItemMenuBinding firstItem,
      @NonNull ItemMenuBinding secondItem, @NonNull RecentOrdersItemView recentOrdersView,
      @NonNull LinearLayoutCompat resultsListLayout) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.recentOrdersView = recentOrdersView;
    this.resultsListLayout = resultsListLayout;
  }

  @NonNull
  public static ItemMenuOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_item;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      // Because the row is bound right after it is found, a row whose children are missing throws
      // here, before second_item is looked up. The message then names the row's child id, such as
      // icon_image, not first_item. A row root that is not a ConstraintLayout raises
      // ClassCastException from the nested bind.
      ItemMenuBinding firstItemBinding = ItemMenuBinding.bind(firstItem);

      id = R.id.second_item;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      ItemMenuBinding secondItemBinding = ItemMenuBinding.bind(secondItem);

      id = R.id.recent_orders_view;
      // The cast expects the view under this id to be a RecentOrdersItemView; a view of another
      // type raises ClassCastException rather than the missing-view error.
      RecentOrdersItemView recentOrdersView = (RecentOrdersItemView) ViewBindings.findChildViewById(rootView, id);
      if (recentOrdersView == null) {
        break missingId;
      }

      id = R.id.results_list_layout;
      LinearLayoutCompat resultsListLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (resultsListLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat.
      LinearLayoutCompat rootView1 = (LinearLayoutCompat) rootView;

      return new ItemMenuOrdersBinding(rootView, firstItemBinding, secondItemBinding, recentOrdersView,
          resultsListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
