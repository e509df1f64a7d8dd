/*
 * Wraps the footer row layout and keeps only its root view; bind looks up no children, so it
 * accepts any non-null view.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import com.renlelio.android.order.R;

public final class ItemOrderFooterBinding implements ViewBinding {
    private final View rootView;

    private ItemOrderFooterBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static ItemOrderFooterBinding bind(@NonNull View rootView) {
        // Throws with the message "rootView" if null reaches bind despite the annotation.
        if (rootView != null) {
            return new ItemOrderFooterBinding(rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemOrderFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderFooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind wraps the layout's own root; addView then
        // attaches it on request, which needs a non-null parent.
        View inflate = inflater.inflate(R.layout.item_order_footer, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
