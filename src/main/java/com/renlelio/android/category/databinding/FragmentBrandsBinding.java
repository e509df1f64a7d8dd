/*
 * Binds the brands fragment layout, which has a ConstraintLayout root, to its ComposeView and its
 * fast-scroll RecyclerView. Both inflate overloads inflate the layout and pass it to bind. bind
 * looks up the two required children in order and throws a NullPointerException naming the first
 * one that is missing. A root that is not a ConstraintLayout fails the cast only after both
 * children are found.
 */
package com.renlelio.android.category.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.category.R;
import com.l4digital.fastscroll.FastScrollRecyclerView;

public final class FragmentBrandsBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FastScrollRecyclerView brandsList;

  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public FragmentBrandsBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
      @NonNull FastScrollRecyclerView brandsList) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.brandsList = brandsList;
  }

  @NonNull
  public static FragmentBrandsBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // id tracks the lookup in progress so the exception below can name the child that was
      // absent.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(view, R.id.compose_view);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.brands_list;
      FastScrollRecyclerView brandsList = ViewBindings.findChildViewById(view, R.id.brands_list);
      if (brandsList == null) {
        break missingId;
      }

      ConstraintLayout rootView = (ConstraintLayout) view;

      return new FragmentBrandsBinding(rootView, composeView, brandsList);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the root takes the parent's layout parameters without being
    // added to it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
