/*
 * View binding for the item_award layout whose root must be a LinearLayout. bind checks that the
 * image and text children exist but keeps only the root, so callers reach children through
 * getRoot. inflate creates the layout detached, optionally attaches it, and binds it.
 */
package com.renlelio.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.R;

public final class ItemAwardBinding implements ViewBinding {
    private final View rootView;

    private ItemAwardBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAwardBinding bind(@NonNull View view) {
        // Runs before any lookup, so a root of the wrong type fails with ClassCastException before
        // the children are checked.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.item_award_image_view;
        // A missing image view stops the check here; i still names item_award_image_view in the
        // exception.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.item_award_image_view)) != null) {
            i = R.id.item_award_text_view;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.item_award_text_view)) != null) {
                return new ItemAwardBinding(view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemAwardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAwardBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the parent only supplies layout params; with z true, viewGroup
        // must be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_award, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
