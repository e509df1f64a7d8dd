/*
 * Binds the tooltip layout by checking that five child views exist under the given view and then
 * wrapping that view as the root. The children are a card, a close image, two text views and a
 * link button, each found by numeric ID and none stored. inflate attaches the layout to a parent
 * and runs the same check on the parent.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ViewTooltipBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Private; bind is the only path that creates a binding.
     */
    private ViewTooltipBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTooltipBinding bind(@NonNull View view) {
        int id;
        CardView root;
        AppCompatImageView tooltipCloseButton;
        JLTextView tooltipContent;
        JLButton tooltipLinkButton;
        JLTextView tooltipText;
        // The local named root is a CardView child found by ID; it is separate from rootView,
        // which stays the view passed in. The first null lookup ends the chain and fixes id for
        // the error message.
        if (((root = (CardView) ViewBindings.findChildViewById(view, id = 2131362174)) != null) && ((tooltipCloseButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id = 2131362232)) != null) && ((tooltipContent = (JLTextView) ViewBindings.findChildViewById(view, id = 2131362897)) != null) && ((tooltipLinkButton = (JLButton) ViewBindings.findChildViewById(view, id = 2131363666)) != null) && ((tooltipText = (JLTextView) ViewBindings.findChildViewById(view, id = 2131363668)) != null)) {
            return new ViewTooltipBinding(view
            );
        } else {
            // Turns the failing numeric ID into its resource name so the exception shows a
            // readable identifier.
            final String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @NonNull
    public static ViewTooltipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // Attaches the inflated tooltip to parent, then validates parent's children through
            // bind.
            inflater.inflate(2131558840, parent);
            return bind(parent);
        } else {
            throw new NullPointerException("parent");
        }
    }
}
