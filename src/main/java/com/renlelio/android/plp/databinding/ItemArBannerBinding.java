/*
 * View binding for item_ar_banner: the layout is one ImageView, so binding only checks the root
 * and stores it.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import com.renlelio.android.plp.R;

public final class ItemArBannerBinding implements ViewBinding {
    private final View rootView;

    private ItemArBannerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // bind runs on the detached root; attachment to parent happens afterwards and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_ar_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArBannerBinding bind(@NonNull View rootView) {
        // A null root fails with a NullPointerException carrying the message rootView; an
        // ImageView cast follows, so any other root type throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ImageView root = (ImageView) rootView;
        return new ItemArBannerBinding(rootView);
    }
}
