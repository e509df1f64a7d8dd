/*
 * Gives typed access to the search bar in item_search: the edit field, the two icons, the
 * container and the root layout. bind looks each child up by ID in a fixed order, stops at the
 * first one absent, and builds the binding only when all are found. The inflate overloads create
 * the view tree and pass its root to bind, so callers hold these references without repeated
 * lookups.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.SearchEditText;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  public final SearchEditText searchEditText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final FrameLayout searchContainer;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemSearchBinding(@NonNull View rootView, @NonNull SearchEditText searchEditText,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView leadingIcon,
      @NonNull ImageView trailingIcon, @NonNull FrameLayout searchContainer) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.rootLayout = rootLayout;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.searchContainer = searchContainer;
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it identifies the first missing view, which
    // getResourceName turns into a name of the form package:id/entry for the exception message.
    int id;
    missingId: {
      id = R.id.search_edit_text;
      SearchEditText searchEditText = (SearchEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a child, so the root must be a ConstraintLayout;
      // otherwise this cast throws ClassCastException before the icons are even checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.leading_icon;
      ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      return new ItemSearchBinding(rootView, searchEditText, rootLayout, leadingIcon, trailingIcon,
          searchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
