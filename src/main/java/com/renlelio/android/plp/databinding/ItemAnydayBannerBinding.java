/*
 * View binding for item_anyday_banner, whose root is a single ImageView with no child views to
 * look up; the binding keeps just the root.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import com.renlelio.android.plp.R;

public final class ItemAnydayBannerBinding implements ViewBinding {
    private final View rootView;

    private ItemAnydayBannerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAnydayBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAnydayBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates unattached and adds the view to parent afterwards only on request; a null
        // parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.item_anyday_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAnydayBannerBinding bind(@NonNull View rootView) {
        // The explicit null check gives the exception the message rootView; the following cast
        // then throws ClassCastException if the root is not an ImageView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ImageView root = (ImageView) rootView;
        return new ItemAnydayBannerBinding(rootView);
    }
}
