/*
 * View binding for item_citrus_banner, a layout made of a single ComposeView root, so bind has no
 * child ids to check.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import com.renlelio.android.plp.R;

public final class ItemCitrusBannerBinding implements ViewBinding {
    private final View rootView;

    private ItemCitrusBannerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCitrusBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCitrusBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // The view is added to parent only after inflation and only when asked; parent may be null
        // only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_citrus_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCitrusBannerBinding bind(@NonNull View rootView) {
        // The null check and the ComposeView cast are the only validation: null throws
        // NullPointerException, and a different root type throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ComposeView root = (ComposeView) rootView;
        return new ItemCitrusBannerBinding(rootView);
    }
}
