/*
 * Wraps the address_title_spinner_dropdown_item layout. inflate creates the view detached and can
 * attach it to a parent, then bind casts the root and stores it. Unlike
 * AddressTitleSpinnerItemBinding, getRoot here is declared to return a plain View.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;

/**
 * Binding for a layout whose root is a JLTextView. It keeps only the root view, so bind only
 * checks the root.
 */
public final class AddressTitleSpinnerDropdownItemBinding implements ViewBinding {
    
    @NonNull
    private final JLTextView rootView;
    
    private AddressTitleSpinnerDropdownItemBinding(@NonNull final JLTextView rootView) {
        this.rootView = rootView;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static AddressTitleSpinnerDropdownItemBinding bind(@NonNull final View view) {
        // A null view throws NullPointerException with the message rootView. No child lookup
        // happens, so no resource name is reported.
        if (view != null) {
            // the root view has to be a JLTextView
            final JLTextView jlTextView = (JLTextView)view;
            return new AddressTitleSpinnerDropdownItemBinding(jlTextView);
        }
        throw new NullPointerException("rootView");
    }
    
    @NonNull
    public static AddressTitleSpinnerDropdownItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static AddressTitleSpinnerDropdownItemBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Inflated detached so inflate returns the JLTextView root and not the parent. Attaching,
        // when b is true, happens afterwards and needs a non-null parent.
        final View inflate = layoutInflater.inflate(R.layout.address_title_spinner_dropdown_item, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
