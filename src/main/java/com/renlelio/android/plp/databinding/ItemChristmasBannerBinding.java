/*
 * View binding for item_christmas_banner, whose whole layout is a ComposeView root; no children
 * are looked up and only the root is held.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import com.renlelio.android.plp.R;

public final class ItemChristmasBannerBinding implements ViewBinding {
    private final View rootView;

    private ItemChristmasBannerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChristmasBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChristmasBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflated unattached first so that bind always gets the layout's own root; a null parent
        // with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_christmas_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChristmasBannerBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with message rootView; otherwise the ComposeView
        // cast rejects any other root type with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ComposeView root = (ComposeView) rootView;
        return new ItemChristmasBannerBinding(rootView);
    }
}
