/*
 * View binding for item_plp_color: bind checks for a FrameLayout root holding an ImageView with id
 * item_plp_color_image_view, but keeps only the root.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.plp.R;

public final class ItemPlpColorBinding implements ViewBinding {
    /**
     * The only state; callers that need the image view have to find it again.
     */
    private final View rootView;

    private ItemPlpColorBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlpColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlpColorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_plp_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlpColorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs first, so a non-FrameLayout root throws ClassCastException before the
            // image lookup.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.item_plp_color_image_view;
            // Presence check only; a missing image view breaks out with id still set to it, which
            // gives the exception its name.
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            return new ItemPlpColorBinding(rootView);
        }
        // Reached only on that break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
