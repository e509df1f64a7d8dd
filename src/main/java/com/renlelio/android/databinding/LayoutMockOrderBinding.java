/*
 * View binding for layout_mock_order, a FrameLayout root that must contain a RecyclerView. bind
 * checks the child first and the root type second. It keeps only the root, so the list is reached
 * through getRoot. The inflate overloads inflate detached, attach on request, and then bind.
 */
package com.renlelio.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.R;

public final class LayoutMockOrderBinding implements ViewBinding {
    private final View rootView;

    private LayoutMockOrderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMockOrderBinding bind(@NonNull View view) {
        // The child lookup comes before the root cast here, so a missing RecyclerView is reported
        // even when the root has the wrong type.
        if (((RecyclerView) ViewBindings.findChildViewById(view, R.id.layout_mock_order_recycler_view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.layout_mock_order_recycler_view)));
        }
        // The unused cast still throws ClassCastException if the root is not a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) view;
        return new LayoutMockOrderBinding(view);
    }

    @NonNull
    public static LayoutMockOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMockOrderBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false; z true requires a non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.layout_mock_order, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
