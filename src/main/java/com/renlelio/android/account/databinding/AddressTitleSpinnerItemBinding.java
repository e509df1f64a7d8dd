/*
 * Wraps the address_title_spinner_item layout. inflate builds it detached, adds it to a parent
 * when asked, and passes it to bind, which casts the root to JLTextView. getRoot returns that
 * JLTextView with its own type, so callers can set text without casting.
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
 * Binding for a layout whose root must be a JLTextView. Only the root view is stored, so bind is
 * just a root check.
 */
public final class AddressTitleSpinnerItemBinding implements ViewBinding {
    @NonNull
    private final JLTextView rootView;
    
    private AddressTitleSpinnerItemBinding(@NonNull final JLTextView rootView) {
        this.rootView = rootView;
    }
    
    @NonNull
    @Override
    public JLTextView getRoot() {
        return rootView;
    }
    
    @NonNull
    public static AddressTitleSpinnerItemBinding bind(@NonNull final View view) {
        // A null view fails with NullPointerException("rootView"); a root of any other type fails
        // the cast with ClassCastException.
        if (view != null) {
            // the root view has to be a JLTextView
            final JLTextView jlTextView = (JLTextView)view;
            return new AddressTitleSpinnerItemBinding(jlTextView);
        }
        throw new NullPointerException("rootView");
    }
    
    @NonNull
    public static AddressTitleSpinnerItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static AddressTitleSpinnerItemBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // attachToRoot stays false so the returned view is the JLTextView root. When b is true the
        // view is added by hand, which requires a non-null parent.
        final View inflate = layoutInflater.inflate(R.layout.address_title_spinner_item, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
