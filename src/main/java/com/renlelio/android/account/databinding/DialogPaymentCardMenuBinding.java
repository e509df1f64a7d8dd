/*
 * Binds the dialog_payment_card_menu layout: a remove button and a card icon under a
 * ConstraintLayout root. bind looks up the button, casts the root, then looks up the icon. If
 * either is missing it throws a NullPointerException with that id's resource name. inflate builds
 * the layout detached, attaches it when asked, and calls bind.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class DialogPaymentCardMenuBinding implements ViewBinding {
    @NonNull
    public final ImageView cardIcon;
    @NonNull
    public final JLButton removeButton;
    
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Takes the root, the remove button and the card icon, in that order.
     */
    public DialogPaymentCardMenuBinding(@NonNull final ConstraintLayout rootView, @NonNull final JLButton removeButton, @NonNull final ImageView cardIcon) {
        this.rootView = rootView;
        this.removeButton = removeButton;
        this.cardIcon = cardIcon;
    }
    
    @NonNull
    public static DialogPaymentCardMenuBinding bind(@NonNull final View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.dialog_payment_card_menu_jl_button;
        // Example: if the button is found but the icon is not, id already holds
        // dialog_payment_card_menu_image_view, so the message names the icon.
        final JLButton jlButton = (JLButton)ViewBindings.findChildViewById(view, id);
        if (jlButton != null) {
            final ConstraintLayout constraintLayout = (ConstraintLayout)view;
            id = R.id.dialog_payment_card_menu_image_view;
            final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                return new DialogPaymentCardMenuBinding(constraintLayout, jlButton, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static DialogPaymentCardMenuBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static DialogPaymentCardMenuBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // attachToRoot false keeps the returned view as the layout root for bind. b true requires
        // a non-null parent, because addView runs on it.
        final View inflate = layoutInflater.inflate(R.layout.dialog_payment_card_menu, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
