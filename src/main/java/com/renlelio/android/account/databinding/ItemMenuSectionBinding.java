/*
 * Binds a menu section header: a LinearLayout root holding one title text. inflate builds it
 * detached, adds it to the parent only on request, and binds it. bind checks the root type first
 * and then requires the title view.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemMenuSectionBinding implements ViewBinding {
  @NonNull
  public final JLTextView titleText;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemMenuSectionBinding(@NonNull View rootView, @NonNull JLTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemMenuSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false, because it is only used by addView when
    // attaching.
    View root = inflater.inflate(R.layout.item_menu_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSectionBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout.
    LinearLayout rootView1 = (LinearLayout) rootView;

    // With only one required view there is no labelled block; the missing-view message is built
    // directly from view_tooltip_title_text.
    JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_tooltip_title_text);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.view_tooltip_title_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemMenuSectionBinding(rootView, titleText);
  }
}
