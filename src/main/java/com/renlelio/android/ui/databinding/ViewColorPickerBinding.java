/*
 * Binds the view_color_picker layout's RecyclerView and title text and exposes the list under two
 * field names. inflate attaches the layout into a parent and binds that parent; bind throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ViewColorPickerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final JLTextView titleText;

  /** The list under the name the picker calls it. */
  @NonNull
  public final RecyclerView colorPickerList;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ViewColorPickerBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull JLTextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    // colorPickerList is the same object as recyclerView, so changes made through either name
    // affect one list.
    this.colorPickerList = recyclerView;
  }

  @NonNull
  public static ViewColorPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      // recycler_view is checked first, so if both views are absent the message names
      // recycler_view.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_color_picker_title_text;
      JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_color_picker_title_text);
      if (titleText == null) {
        break missingId;
      }

      return new ViewColorPickerBinding(rootView, recyclerView, titleText);
    }
    // getResourceName turns the failing integer id into package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call the layout's children sit under parent, which bind then searches.
    inflater.inflate(R.layout.view_color_picker, parent);
    return ViewColorPickerBinding.bind(parent);
  }
}
