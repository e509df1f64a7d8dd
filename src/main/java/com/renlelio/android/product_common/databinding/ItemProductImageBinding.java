/*
 * Binds a layout whose root is itself an ImageView and fills both image fields from that root,
 * with no child lookups. inflate builds the root and passes it to bind.
 */
package com.renlelio.android.product_common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelio.android.product_common.R;

public final class ItemProductImageBinding implements ViewBinding {
    @NonNull
    public final ImageView primaryImage;

    @NonNull
    public final ImageView secondaryImage;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public ItemProductImageBinding(@NonNull View rootView, @NonNull ImageView primaryImage,
            @NonNull ImageView secondaryImage) {
      this.rootView = rootView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    @NonNull
    public static ItemProductImageBinding bind(@NonNull View rootView) {
        // Explicit guard: a null root throws NullPointerException with the message rootView
        // instead of failing inside the casts.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Each cast throws ClassCastException unless the root is an ImageView.
        ImageView primaryImage = (ImageView) rootView;
        ImageView secondaryImage = (ImageView) rootView;

        return new ItemProductImageBinding(rootView, primaryImage, secondaryImage);
    }

    @NonNull
    public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the root is added to parent only when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_product_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
