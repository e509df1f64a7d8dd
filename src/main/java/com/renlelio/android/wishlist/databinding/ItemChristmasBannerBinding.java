/*
 * Binds item_christmas_banner, whose root is itself a ComposeView. bind only checks that the root
 * is non-null and of that type, then keeps it.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.renlelio.android.wishlist.R;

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
    public static ItemChristmasBannerBinding bind(@NonNull View rootView) {
        // This check is needed because there is no child lookup to fail on null; a null root would
        // pass through the cast untouched.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is not a ComposeView.
        ComposeView composeView = (ComposeView) rootView;

        return new ItemChristmasBannerBinding(rootView);
    }

    @NonNull

    public static ItemChristmasBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static ItemChristmasBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A detached inflate returns the ComposeView itself, which bind requires. Attaching to
        // parent is a separate step that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_christmas_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
