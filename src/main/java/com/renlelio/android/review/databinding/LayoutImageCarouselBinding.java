/*
 * Checks that the image carousel layout, once inflated into a parent, holds its RecyclerView; the
 * binding keeps only the root view, so the lookup serves purely as a check that fails fast with
 * the missing view's resource name.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.review.R;

public final class LayoutImageCarouselBinding implements ViewBinding {
    private final View rootView;

    private LayoutImageCarouselBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImageCarouselBinding bind(@NonNull View rootView) {
        // The found RecyclerView is not stored; anything that needs it must look it up again from
        // getRoot.
        if (((RecyclerView) ViewBindings.findChildViewById(rootView, R.id.layout_image_carousel_recycler_view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_image_carousel_recycler_view)));
        }
        return new LayoutImageCarouselBinding(rootView);
    }

    @NonNull
    public static LayoutImageCarouselBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this two-argument inflate attaches the layout's views to parent,
        // so parent becomes the root that bind searches and getRoot returns.
        inflater.inflate(R.layout.layout_image_carousel, parent);
        return bind(parent);
    }
}
