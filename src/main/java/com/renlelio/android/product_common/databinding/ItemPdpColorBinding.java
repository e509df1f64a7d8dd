/*
 * Checks that a color item layout has a CrossView root with a color label and a color image under
 * it, then wraps the root. Only getRoot is exposed. inflate creates the root and passes it through
 * bind.
 */
package com.renlelio.android.product_common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.product_common.R;
import com.renlelio.android.ui.views.CrossView;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemPdpColorBinding implements ViewBinding {
    private final View rootView;

    private ItemPdpColorBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPdpColorBinding bind(@NonNull View rootView) {
        // Every required child must be present; otherwise the first missing id is reported.
        CrossView crossView = (CrossView) rootView;
        // The root cast above throws ClassCastException if the root is not a CrossView, before
        // either child is looked up.
        int id;
        // Lookups go label first, then image. If only colorView is absent, id equals
        // R.id.colorView when the block is left, and the message names it.
        missingId: {
            id = R.id.colorTextView;
            JLTextView colorTextView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (colorTextView == null) {
                break missingId;
            }

            id = R.id.colorView;
            ImageView colorView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (colorView == null) {
                break missingId;
            }

            // Both children exist, but neither is stored.
            return new ItemPdpColorBinding(rootView);
        }
        // Names the missing child's resource in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPdpColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPdpColorBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout params; addView attaches when asked
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_pdp_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
