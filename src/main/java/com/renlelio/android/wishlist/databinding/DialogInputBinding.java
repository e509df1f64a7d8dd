/*
 * Binds the dialog_input layout, checking that it holds a JLTextInputComposite and a JLTextView
 * before wrapping the root. Neither child is kept as a field, so the binding exposes only
 * getRoot(). The one-argument inflate passes a null parent to the three-argument one, which
 * inflates without attaching and then calls bind.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.JLTextInputComposite;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.wishlist.R;

public final class DialogInputBinding implements ViewBinding {
    private final View rootView;

    private DialogInputBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static DialogInputBinding bind(@NonNull View rootView) {
        // The checks run in order: if titleTextView is missing, that is reported before titleView
        // is looked up. The NullPointerException message is the fixed prefix plus the id's
        // resource name.
        int id = R.id.titleTextView;
        JLTextInputComposite jltextinputcomposite = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
        if (jltextinputcomposite == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        id = R.id.titleView;
        JLTextView jlTextView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
        if (jlTextView == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        // A root that is not a ConstraintLayout fails here with ClassCastException, after both
        // child checks.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new DialogInputBinding(rootView);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {

        // Inflating detached and then adding by hand means bind always receives the layout root.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
