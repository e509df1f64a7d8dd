/*
 * Binds the wish_list_details_empty layout, whose root must be a ScrollView, and keeps the root,
 * the UnderlineButton and the same root typed as ScrollView. bind requires five children by id and
 * throws a NullPointerException naming the first one missing. Four of them, the two subtitles, the
 * icon and the icon frame, are checked but not stored. getWishListEmptyLayout and getRoot return
 * the same object as scrollView.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButton;
import com.renlelio.android.wishlist.R;

public final class WishListDetailsEmptyBinding implements ViewBinding {
  @NonNull
  public final UnderlineButton emptyStateButton;

  /**
   * The same object as rootView, held under its ScrollView type so callers can use it as a
   * ScrollView without a cast.
   */
  @NonNull
  public final ScrollView scrollView;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The whole empty state, by the name the details screen uses. */
  @NonNull
  public View getWishListEmptyLayout() {
    return rootView;
  }

  public WishListDetailsEmptyBinding(@NonNull View rootView, @NonNull UnderlineButton emptyStateButton,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.emptyStateButton = emptyStateButton;
    this.scrollView = scrollView;
  }

  @NonNull
  public static WishListDetailsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishListDetailsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wish_list_details_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishListDetailsEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order fixes which id the error names when several are missing: empty_state_button
      // is checked first and the icon frame last.
      id = R.id.empty_state_button;
      UnderlineButton emptyStateButton =
          (UnderlineButton) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateButton == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      JLTextView subtitle1 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      JLTextView subtitle2 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      // Both the icon and the icon frame must be present with exactly these types, or bind fails.
      id = R.id.wishlist_empty_state_icon;
      ImageView wishlistEmptyStateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wishlistEmptyStateIcon == null) {
        break missingId;
      }

      id = R.id.wishlist_empty_state_icon_view;
      FrameLayout wishlistEmptyStateIconView =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (wishlistEmptyStateIconView == null) {
        break missingId;
      }

      // This cast runs only after all five children were found, so a wrong root type surfaces as
      // ClassCastException only once the missing-id checks have passed.
      ScrollView scrollView = (ScrollView) rootView;

      // rootView and scrollView are passed as the same object.
      return new WishListDetailsEmptyBinding(rootView, emptyStateButton, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
