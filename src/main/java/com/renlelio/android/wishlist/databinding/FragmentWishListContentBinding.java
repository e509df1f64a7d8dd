/*
 * Binds fragment_wish_list_content, whose root view is itself the RecyclerView. bind therefore
 * looks up no children and stores the same object twice: once as a View and once typed as a
 * RecyclerView.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelio.android.wishlist.R;

public final class FragmentWishListContentBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public FragmentWishListContentBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentWishListContentBinding bind(@NonNull View rootView) {
        // The explicit null check is needed because no child lookup would dereference rootView
        // first. Casting null succeeds in Java, so without this check a null root would reach the
        // constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout root is not a RecyclerView. If the cast
        // succeeds, recyclerView and rootView refer to the same object.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new FragmentWishListContentBinding(rootView, recyclerView);
    }

    @NonNull
    public static FragmentWishListContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWishListContentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes root the RecyclerView itself, which is what the cast in bind
        // requires.
        View root = inflater.inflate(R.layout.fragment_wish_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
