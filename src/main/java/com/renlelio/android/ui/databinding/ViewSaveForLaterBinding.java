/*
 * Checks that the save-for-later layout holds five child views, each found by numeric ID, then
 * builds a binding that keeps only the root. The found children are used only for the presence
 * check and are not stored. inflate attaches the layout to the given parent and binds that parent,
 * so a missing child surfaces as a NullPointerException naming its resource.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ViewSaveForLaterBinding implements ViewBinding {
    /**
     * Not final and only assigned by bind right after the no-argument constructor runs; a binding
     * created any other way returns null from getRoot.
     */
    private View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSaveForLaterBinding bind(@NonNull View view) {
        int id;
        JLTextView footersText;
        Group featureAndLogo;
        RecyclerView featuresContainer;
        JLTextView saveForLaterMessage;
        JLButton saveForLaterButton;
        // The checks short-circuit, so id ends up holding the first ID whose lookup returned null,
        // and later IDs are not searched.
        if (((footersText = (JLTextView) ViewBindings.findChildViewById(view, id = 2131362899)) != null) && ((featureAndLogo = (Group) ViewBindings.findChildViewById(view, id = 2131363426)) != null) && ((featuresContainer = (RecyclerView) ViewBindings.findChildViewById(view, id = 2131363427)) != null) && ((saveForLaterMessage = (JLTextView) ViewBindings.findChildViewById(view, id = 2131363430)) != null) && ((saveForLaterButton = (JLButton) ViewBindings.findChildViewById(view, id = 2131363428)) != null)) {
            ViewSaveForLaterBinding binding = new ViewSaveForLaterBinding(
            );
            binding.rootView = view;
            return binding;
        } else {
            final String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @NonNull
    public static ViewSaveForLaterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // The layout is given as a raw resource number; it is attached to parent, and parent
            // is then searched by bind.
            inflater.inflate(2131558837, parent);
            return bind(parent);
        } else {
            throw new NullPointerException("parent");
        }
    }
}
