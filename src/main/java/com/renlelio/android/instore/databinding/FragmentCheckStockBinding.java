/*
 * Binds the check-stock layout's ComposeView and RecyclerView to typed fields. bind looks both up
 * by id and throws a NullPointerException naming the first missing one. Each inflate overload
 * inflates fragment_check_stock and hands the root to bind.
 */
package com.renlelio.android.instore.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.instore.R;

public final class FragmentCheckStockBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final RecyclerView recyclerView;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public FragmentCheckStockBinding(@NonNull View rootView, @NonNull ComposeView composeView, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
        this.composeView = composeView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentCheckStockBinding bind(@NonNull View view) {
        // id holds the id currently being looked up. If compose_view is found but the recycler
        // view is not, the message ends with the resource name of
        // fragment_check_stock_recycler_view.
        int id = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
        if (composeView != null) {
            id = R.id.fragment_check_stock_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.fragment_check_stock_recycler_view);
            if (recyclerView != null) {
                // The root view must be a ConstraintLayout.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                // The root cast runs only after both children are found, so a missing child is
                // reported before the root type is checked.
                return new FragmentCheckStockBinding(view, composeView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentCheckStockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with a null parent, so no parent supplies layout params for the root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentCheckStockBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated without attaching, so the parent only supplies layout params. It is
        // then added by hand, which requires a non-null viewGroup whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_check_stock, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
