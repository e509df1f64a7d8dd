/*
 * Verifies that one button child exists under the given view and wraps that view as the root. The
 * button is found by numeric ID and is not kept. When the lookup fails, bind throws with the
 * button ID's resource name. inflate attaches the layout to a parent and binds the parent.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ViewShowMoreBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Private, so instances come only from bind, directly or through inflate.
     */
    private ViewShowMoreBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShowMoreBinding bind(@NonNull View view) {
        int id;
        JLButton showMoreButton;
        // Only the null check matters here; the found button is discarded once the binding is
        // built.
        if ((showMoreButton = (JLButton) ViewBindings.findChildViewById(view, id = 2131363495)) != null) {
            return new ViewShowMoreBinding(
                    view);
        } else {
            final String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @NonNull
    public static ViewShowMoreBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // Inflating into parent attaches the views there, so bind must search parent's
            // children.
            inflater.inflate(2131558838, parent);
            return bind(parent);
        } else {
            throw new NullPointerException("parent");
        }
    }
}
