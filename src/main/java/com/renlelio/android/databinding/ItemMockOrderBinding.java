/*
 * View binding for item_mock_order, whose whole layout is a single TextView root with no children
 * to look up. bind only checks that the view is non-null and a TextView. The inflate overloads
 * create it detached, attach it to the parent when requested, and bind it.
 */
package com.renlelio.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.renlelio.android.R;

public final class ItemMockOrderBinding implements ViewBinding {
    private final View rootView;

    private ItemMockOrderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMockOrderBinding bind(@NonNull View view) {
        // A null view gets a NullPointerException with the message rootView instead of a failed
        // cast.
        if (view != null) {
            // The unused cast still throws ClassCastException when the root is not a TextView.
            TextView textView = (TextView) view;
            return new ItemMockOrderBinding(view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemMockOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMockOrderBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached; when z is true it is added to viewGroup, which then must not be null.
        View inflate = layoutInflater.inflate(R.layout.item_mock_order, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
