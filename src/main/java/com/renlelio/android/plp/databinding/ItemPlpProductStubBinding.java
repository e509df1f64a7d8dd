/*
 * View binding for item_plp_product_stub, a layout that is just an ImageView; bind validates the
 * root and holds it, with no children to find.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import com.renlelio.android.plp.R;

public final class ItemPlpProductStubBinding implements ViewBinding {
    private final View rootView;

    private ItemPlpProductStubBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlpProductStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlpProductStubBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // bind runs on the unattached root; addView follows only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_plp_product_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlpProductStubBinding bind(@NonNull View rootView) {
        // Null throws NullPointerException with message rootView, and the ImageView cast rejects
        // any other root with ClassCastException before the binding is built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ImageView root = (ImageView) rootView;
        return new ItemPlpProductStubBinding(rootView);
    }
}
