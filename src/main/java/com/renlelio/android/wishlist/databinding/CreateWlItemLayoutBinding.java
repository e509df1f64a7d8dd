/*
 * Binds the create_wl_item_layout layout to a binding that keeps only its root view. bind first
 * checks that three children exist (an UnderlineButton, a JLButton and a FrameLayout) and throws
 * on the first one missing. It stores none of them, so callers reach them only through getRoot().
 * Both inflate overloads inflate without attaching and then go through bind, so the same checks
 * run whichever entry point is used.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButton;
import com.renlelio.android.wishlist.R;

public final class CreateWlItemLayoutBinding implements ViewBinding {
    /**
     * The layout root, and the only state this binding holds.
     */
    private final View rootView;

    private CreateWlItemLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static CreateWlItemLayoutBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so that the failure branch can turn that same resource id
        // back into its readable name with getResourceName. The exception message is the fixed
        // prefix followed by that name.
        int id = R.id.create_wishlist_button;
        UnderlineButton underlineButton = (UnderlineButton) ViewBindings.findChildViewById(rootView, id);
        if (underlineButton == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        id = R.id.select_create_wishlist;
        JLButton jlButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
        if (jlButton == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        id = R.id.select_wishlist_field;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        // This cast acts only as a type check. A root that is not a ConstraintLayout throws
        // ClassCastException here, after all three child checks have passed.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new CreateWlItemLayoutBinding(rootView);
    }

    @NonNull
    public static CreateWlItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateWlItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {

        // The layout is inflated with attach set to false, so the returned view is the layout's
        // own root rather than parent. parent only supplies layout params. When attachToParent is
        // true, parent must be non-null, because the view is added to it by hand.
        View root = inflater.inflate(R.layout.create_wl_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
