/*
 * Binds the dialog_quantity_picker layout, whose root must be a FrameLayout containing a
 * NumberPicker. bind only verifies that the picker exists and then keeps the root. The inflate
 * overloads inflate without attaching and pass the result to bind.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.wishlist.R;

public final class DialogQuantityPickerBinding implements ViewBinding {
    private final View rootView;

    private DialogQuantityPickerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static DialogQuantityPickerBinding bind(@NonNull View rootView) {
        // The picker is required. Without it, bind throws a NullPointerException whose message
        // ends with the id's resource name.
        int id = R.id.numberPicker;
        NumberPicker numPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
        if (numPicker == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }
        // A root of any type other than FrameLayout throws ClassCastException here, once the
        // picker check has passed.
        FrameLayout root = (FrameLayout) rootView;
        return new DialogQuantityPickerBinding(rootView);
    }

    @NonNull
    public static DialogQuantityPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuantityPickerBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {

        // Because the layout is inflated detached, root is the FrameLayout itself, which is what
        // bind checks. Adding it to parent is a separate step that needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_quantity_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
