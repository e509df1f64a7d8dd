/*
 * Binds the categories fragment layout, which has a LinearLayoutCompat root, to two ComposeViews
 * and a RecyclerView, and exposes further fields that alias or look up views. bind requires
 * compose_view, footer_compose and categories_list, in that order, and throws a
 * NullPointerException naming the first one absent. The constructor then fills the remaining
 * fields from the root.
 */
package com.renlelio.android.category.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.category.R;

public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  public final ComposeView headerCompose;

  @NonNull
  public final ComposeView footerCompose;

  @NonNull
  public final RecyclerView categoriesList;

  /** The list, the compose page (compose_view) and the app bar the categories screen draws into. */
  @NonNull
  public final RecyclerView rvCategories;

  /**
   * Same object as headerCompose: the view bound from compose_view is stored under both names.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Filled by findViewById on the root inside the constructor, not by a lookup in bind.
   */
  @NonNull
  public final ComposeView appBarContainer;

  private final LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public FragmentCategoriesBinding(@NonNull LinearLayoutCompat rootView, @NonNull ComposeView headerCompose,
      @NonNull ComposeView footerCompose, @NonNull RecyclerView categoriesList) {
    this.rootView = rootView;
    this.headerCompose = headerCompose;
    this.footerCompose = footerCompose;
    this.categoriesList = categoriesList;
    // rvCategories and appBarContainer come from findViewById on the root passed in, not from
    // bind, which requires neither id.
    this.rvCategories = rootView.findViewById(R.id.rvCategories);
    this.composeView = headerCompose;
    this.appBarContainer = rootView.findViewById(R.id.app_bar_container);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The child with id compose_view is the one the constructor receives as headerCompose.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(view, R.id.compose_view);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.footer_compose;
      ComposeView footerCompose = ViewBindings.findChildViewById(view, R.id.footer_compose);
      if (footerCompose == null) {
        break missingId;
      }

      id = R.id.categories_list;
      RecyclerView categoriesList = ViewBindings.findChildViewById(view, R.id.categories_list);
      if (categoriesList == null) {
        break missingId;
      }

      LinearLayoutCompat rootView = (LinearLayoutCompat) view;

      return new FragmentCategoriesBinding(rootView, composeView, footerCompose, categoriesList);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. If attachToParent is true and parent is null,
    // the call to addView throws.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
