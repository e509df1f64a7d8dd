/*
 * Checks that a size item layout has a CrossView root holding a text view under R.id.sizeTextView,
 * then wraps the root. Only getRoot is exposed. inflate builds the root and passes it through
 * bind.
 */
package com.renlelio.android.product_common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.product_common.R;
import com.renlelio.android.ui.views.CrossView;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemProductSizeBinding implements ViewBinding {
    private final View rootView;

    /**
     * Private, so instances come only from bind, after its check.
     */
    private ItemProductSizeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductSizeBinding bind(@NonNull View rootView) {
        // The single required child must be present; otherwise its id is reported.
        CrossView crossView = (CrossView) rootView;
        // At this point the root has passed the CrossView cast above, which throws
        // ClassCastException for any other root type.
        int id;
        // There is only one lookup, so leaving this block always means sizeTextView is missing,
        // and the message names that id.
        missingId: {
            id = R.id.sizeTextView;
            JLTextView sizeTextView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (sizeTextView == null) {
                break missingId;
            }

            return new ItemProductSizeBinding(rootView);
        }
        // getResourceName turns the id into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemProductSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductSizeBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; attachToParent true adds the root to parent, which must then
        // be non-null.
        View root = inflater.inflate(R.layout.item_product_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
