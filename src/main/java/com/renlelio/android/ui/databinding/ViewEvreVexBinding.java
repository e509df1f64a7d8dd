/*
 * Binds the view_evre_vex layout to an ImageView, a RecyclerView and a title JLTextView. inflate
 * attaches the layout into a parent and binds that parent; bind looks up the three ids in order
 * and throws a NullPointerException naming the first absent one.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ViewEvreVexBinding implements ViewBinding {
  /**
   * Filled from the view_evre_vex_image_view id; the field name does not match the id.
   */
  @NonNull
  public final ImageView ivSelectedStore;

  /**
   * Filled from the list_view id.
   */
  @NonNull
  public final RecyclerView rvEvreVex;

  @NonNull
  public final JLTextView tvTitle;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ViewEvreVexBinding(@NonNull View rootView, @NonNull ImageView ivSelectedStore,
      @NonNull RecyclerView rvEvreVex, @NonNull JLTextView tvTitle) {
    this.rootView = rootView;
    this.ivSelectedStore = ivSelectedStore;
    this.rvEvreVex = rvEvreVex;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewEvreVexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this first lookup fails, the other two ids are never searched.
      id = R.id.view_evre_vex_image_view;
      ImageView ivSelectedStore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.view_evre_vex_image_view);
      if (ivSelectedStore == null) {
        break missingId;
      }

      id = R.id.list_view;
      // rvEvreVex is cast to RecyclerView, so the layout must declare that id as a RecyclerView.
      RecyclerView rvEvreVex = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_view);
      if (rvEvreVex == null) {
        break missingId;
      }

      id = R.id.view_evre_vex_title_text;
      JLTextView tvTitle = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_evre_vex_title_text);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewEvreVexBinding(rootView, ivSelectedStore, rvEvreVex, tvTitle);
    }
    // With tvTitle absent, for example, id is R.id.view_evre_vex_title_text here and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewEvreVexBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The view returned by inflate is ignored; the binding's root is parent itself.
    inflater.inflate(R.layout.view_evre_vex, parent);
    return ViewEvreVexBinding.bind(parent);
  }
}
