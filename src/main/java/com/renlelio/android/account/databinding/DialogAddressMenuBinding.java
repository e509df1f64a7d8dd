/*
 * Binds the dialog_address_menu layout's four buttons and one icon to typed fields. bind looks up
 * five children by id in turn and casts the root to ConstraintLayout once the first three buttons
 * are found. It throws a NullPointerException naming the first missing id. inflate builds the
 * layout detached, attaches it when asked, then calls bind. Constructor parameter names differ
 * from the fields they fill: editButton goes to contactAddressMenuItem and setDefaultButton goes
 * to deliveryAddressMenuItem.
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

public final class DialogAddressMenuBinding implements ViewBinding {
    @NonNull
    public final JLButton cancelButton;
    @NonNull
    public final JLButton deleteButton;
    @NonNull
    public final JLButton contactAddressMenuItem;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final JLButton deliveryAddressMenuItem;
    
    /**
     * Private; callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public DialogAddressMenuBinding(@NonNull final ConstraintLayout rootView, @NonNull final JLButton editButton, @NonNull final JLButton deleteButton, @NonNull final JLButton setDefaultButton, @NonNull final JLButton cancelButton, @NonNull final ImageView menuIcon) {
        this.rootView = rootView;
        this.contactAddressMenuItem = editButton;
        this.deleteButton = deleteButton;
        this.deliveryAddressMenuItem = setDefaultButton;
        this.cancelButton = cancelButton;
        this.menuIcon = menuIcon;
    }
    
    @NonNull
    public static DialogAddressMenuBinding bind(@NonNull final View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.dialog_address_menu_jl_button;
        // Ids are searched only under this view, so the dialog_payment_card_menu_ ids used below
        // resolve against this layout's children.
        final JLButton jlButton = (JLButton)ViewBindings.findChildViewById(view, id);
        if (jlButton != null) {
            id = R.id.dialog_payment_card_menu_jl_button;
            final JLButton jlButton2 = (JLButton)ViewBindings.findChildViewById(view, id);
            if (jlButton2 != null) {
                id = R.id.jl_button3;
                final JLButton jlButton3 = (JLButton)ViewBindings.findChildViewById(view, id);
                if (jlButton3 != null) {
                    // Cast only after three buttons were found; a root that is not a
                    // ConstraintLayout throws ClassCastException at this point.
                    final ConstraintLayout constraintLayout = (ConstraintLayout)view;
                    id = R.id.jl_button4;
                    final JLButton jlButton4 = (JLButton)ViewBindings.findChildViewById(view, id);
                    if (jlButton4 != null) {
                        id = R.id.dialog_payment_card_menu_image_view;
                        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            // Arguments map by position to contactAddressMenuItem, deleteButton,
                            // deliveryAddressMenuItem, cancelButton, menuIcon. Reordering lookups must
                            // keep this order or buttons swap.
                            return new DialogAddressMenuBinding(constraintLayout, jlButton, jlButton2, jlButton3, jlButton4, imageView);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the message carries the resource name of the last
        // id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static DialogAddressMenuBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static DialogAddressMenuBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Inflated without attaching so the ConstraintLayout root comes back for bind. When b is
        // true the parent must be non-null for addView.
        final View inflate = layoutInflater.inflate(R.layout.dialog_address_menu, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
