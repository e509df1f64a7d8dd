/*
 * Binds the save-for-later empty-state layout, both on its own through inflate and as the include
 * inside FragmentSaveForLaterBinding. bind checks that a button and two text views exist under the
 * root and treats the root itself as the NestedScrollView. The binding exposes only the button,
 * the scroll view and the root.
 */
package com.renlelio.android.save_for_later.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.save_for_later.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ItemEmptySaveForLaterBinding implements ViewBinding {
  @NonNull
  public final JLButton button;

  @NonNull
  public final NestedScrollView scrollView;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemEmptySaveForLaterBinding(@NonNull View rootView, @NonNull JLButton button,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.button = button;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ItemEmptySaveForLaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptySaveForLaterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_save_for_later, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptySaveForLaterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found, and the
    // exception message below carries that resource's name.
    int id;
    missingId: {
      id = R.id.button;
      JLButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root doubles as scrollView, so this cast throws ClassCastException when the root is
      // any other view type.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.item_empty_save_for_later_text_view;
      // Both text views must be present for bind to succeed, though the binding keeps no reference
      // to either.
      JLTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.item_empty_save_for_later_text_view2;
      JLTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ItemEmptySaveForLaterBinding(rootView, button, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
