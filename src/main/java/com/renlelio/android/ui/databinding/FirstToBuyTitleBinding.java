/*
 * Inflates first_to_buy_title into a caller's parent and exposes a RecyclerView and three
 * JLTextViews found under it. bind checks five ids in a fixed order, including a
 * NestedScrollableHost that must exist but is not kept. It builds the binding only once all five
 * are present; otherwise it throws a NullPointerException naming the first absent id. The parent
 * itself becomes the root.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.NestedScrollableHost;

public final class FirstToBuyTitleBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final JLTextView subtitleView;

  @NonNull
  public final JLTextView titleView;

  /**
   * Holds the view found under first_to_buy_title_try_it_on, passed in through the constructor
   * parameter named tryItOn.
   */
  @NonNull
  public final JLTextView voucherLabel;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Public, so a binding can also be built from views found elsewhere; unlike bind, it checks
   * nothing and stores the arguments as given.
   */
  public FirstToBuyTitleBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull JLTextView subtitleView, @NonNull JLTextView titleView,
      @NonNull JLTextView tryItOn) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.voucherLabel = tryItOn;
  }

  @NonNull
  public static FirstToBuyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views into parent, which then serves as the root passed to bind.
    inflater.inflate(R.layout.first_to_buy_title, parent);
    return bind(parent);
  }

  @NonNull
  public static FirstToBuyTitleBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The scroll host is checked first, so a layout lacking it fails here even if the recycler
      // view and text views are present.
      id = R.id.scrollable_host;
      NestedScrollableHost scrollableHost = (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
      if (scrollableHost == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      JLTextView subtitleView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      JLTextView titleView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.first_to_buy_title_try_it_on;
      JLTextView tryItOn = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tryItOn == null) {
        break missingId;
      }

      return new FirstToBuyTitleBinding(rootView, recyclerView, subtitleView, titleView, tryItOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
