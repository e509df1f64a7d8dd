/*
 * Binds one menu row: a ConstraintLayout root with an icon image, a title text and a divider view.
 * inflate builds the row detached, adds it to the parent only on request, and passes it to bind.
 * bind requires four child ids to be present and casts the root to ConstraintLayout.
 * ItemMenuOrdersBinding also calls bind on its included rows.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemMenuBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than View, so callers can use layout-specific methods without
   * casting.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final JLTextView titleText;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView iconImage, @NonNull JLTextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // menu_icon must be present for bind to succeed, but the row's iconImage field holds the
      // view with id icon_image.
      id = R.id.menu_icon;
      AppCompatImageView menuIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This cast comes before the title lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before view_tooltip_title_text is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The title is looked up under view_tooltip_title_text, the same id that
      // ItemMenuSectionBinding uses for its title.
      id = R.id.view_tooltip_title_text;
      JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemMenuBinding(rootLayout, divider, iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
