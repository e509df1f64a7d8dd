/*
 * Checks that an icon and a subtitle child exist under the given view, both found by numeric ID,
 * and wraps that view as the root. The found children are not stored. inflate attaches the layout
 * to a parent and binds that parent.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.JLTextView;

public final class VoucherStateViewLayoutBinding implements ViewBinding {
    /**
     * Assigned by bind after construction rather than in a constructor, so it is not final.
     */
    private View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VoucherStateViewLayoutBinding bind(@NonNull View view) {
        int id;
        ImageView iconView;
        JLTextView subtitleView;
        // The icon is looked up first; if it is missing, the subtitle is never searched and id
        // names the icon.
        if (((iconView = (ImageView) ViewBindings.findChildViewById(view, id = 2131363981)) != null) && ((subtitleView = (JLTextView) ViewBindings.findChildViewById(view, id = 2131363982)) != null)) {
            final VoucherStateViewLayoutBinding binding = new VoucherStateViewLayoutBinding(
            );
            binding.rootView = view;
            return binding;
        } else {
            final String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @NonNull
    public static VoucherStateViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // Inflation attaches to parent, so the returned binding's root is parent itself.
            inflater.inflate(2131558841, parent);
            return bind(parent);
        } else {
            throw new NullPointerException("parent");
        }
    }
}
