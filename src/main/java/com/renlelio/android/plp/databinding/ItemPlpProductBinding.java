package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.product_common.databinding.ItemBaseProductSwipeBinding;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

/**
 * Keeps no references: bind only verifies that the product row has all its required children,
 * failing on the first absent one.
 */
public final class ItemPlpProductBinding implements ViewBinding {
    private final View rootView;

    private ItemPlpProductBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlpProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlpProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated without attaching; attachToParent true requires a non-null parent.
        View root = inflater.inflate(2131558655, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlpProductBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in the order written; the id left in id at exit is the one named in the
        // message.
        missingId: {
            id = 2131361992;
            if ((JLButton) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362047;
            // Only presence is checked here and at the other uncast lookups, so any view type
            // passes.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362048;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362264;
            if ((ComposeView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362448;
            if ((ComposeView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362700;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // The nested binding is discarded, but its own checks still run and can throw first.
            ItemBaseProductSwipeBinding.bind(container);

            id = 2131362711;
            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362712;
            if ((FrameLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362912;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362913;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362914;
            if ((RecyclerView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131363121;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131363131;
            if ((JLButton) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131363185;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // The root type is checked only after the earlier lookups, so a missing child among
            // them is reported before a wrong root.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = 2131363472;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131363473;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131363476;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131363574;
            if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131363575;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // Reaching here means every listed id was found.
            return new ItemPlpProductBinding(rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
