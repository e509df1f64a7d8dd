/*
 * View binding for item_valri_no_banner, whose root is a lone ImageView; the binding wraps that
 * root and looks up nothing beneath it.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import com.renlelio.android.plp.R;

public final class ItemValriNoBannerBinding implements ViewBinding {
    private final View rootView;

    private ItemValriNoBannerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemValriNoBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemValriNoBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflation never attaches directly; attaching is a separate addView step, so a null
        // parent is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_valri_no_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemValriNoBannerBinding bind(@NonNull View rootView) {
        // Fails fast on a null root with message rootView; the ImageView cast then throws
        // ClassCastException for any other root type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ImageView root = (ImageView) rootView;
        return new ItemValriNoBannerBinding(rootView);
    }
}
