/*
 * Binds the departments fragment layout, which has a LinearLayoutCompat root, to header and footer
 * ComposeViews, an included search layout wrapped in ItemSearchBinding, and the departments
 * RecyclerView. Both inflate overloads lead to bind, which looks up four required children in
 * order: compose_view, footer_compose, search_binding and departments_list. The first one missing
 * stops the lookup and becomes a NullPointerException naming its resource. When all four are
 * present, the root is cast and the binding is built.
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
import com.renlelio.android.ui.databinding.ItemSearchBinding;

public final class FragmentDepartmentsBinding implements ViewBinding {
  @NonNull
  public final ComposeView headerCompose;

  @NonNull
  public final ComposeView footerCompose;

  /**
   * Binding of the included search layout, built in bind from the search_binding child.
   */
  @NonNull
  public final ItemSearchBinding searchBinding;

  @NonNull
  public final RecyclerView departmentsList;

  private final LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public FragmentDepartmentsBinding(@NonNull LinearLayoutCompat rootView, @NonNull ComposeView headerCompose,
      @NonNull ComposeView footerCompose, @NonNull ItemSearchBinding searchBinding,
      @NonNull RecyclerView departmentsList) {
    this.rootView = rootView;
    this.headerCompose = headerCompose;
    this.footerCompose = footerCompose;
    this.searchBinding = searchBinding;
    this.departmentsList = departmentsList;
  }

  @NonNull
  public static FragmentDepartmentsBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The compose_view child is passed to the constructor as headerCompose.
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

      // search_binding is fetched as a plain View and wrapped in ItemSearchBinding, so the
      // included layout is bound before departments_list is looked up.
      id = R.id.search_binding;
      View searchBinding = ViewBindings.findChildViewById(view, R.id.search_binding);
      if (searchBinding == null) {
        break missingId;
      }
      ItemSearchBinding binding_searchBinding = ItemSearchBinding.bind(searchBinding);

      id = R.id.departments_list;
      RecyclerView departmentsList = ViewBindings.findChildViewById(view, R.id.departments_list);
      if (departmentsList == null) {
        break missingId;
      }

      // The cast comes last, so a root of another type throws ClassCastException only after all
      // four children are found.
      LinearLayoutCompat rootView = (LinearLayoutCompat) view;

      return new FragmentDepartmentsBinding(rootView, composeView, footerCompose,
          binding_searchBinding, departmentsList);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_departments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
