/*
 * Wraps the payment header layout and keeps only its root. bind looks up no children but casts the
 * root to JLTextView, so a root of another type throws ClassCastException.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelio.android.order.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemPaymentHeaderBinding implements ViewBinding {
    private final View rootView;

    private ItemPaymentHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static ItemPaymentHeaderBinding bind(@NonNull View rootView) {
        // Throws with the message "rootView" if null reaches bind despite the annotation.
        if (rootView != null) {
            JLTextView headerView = (JLTextView) rootView;
            return new ItemPaymentHeaderBinding(rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView attaches it only when requested and then needs a non-null
        // parent.
        View inflate = inflater.inflate(R.layout.item_payment_header, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
