/*
 * Binds a colour swatch row holder to its views: the constructor finds the image and the container
 * inside the row's root view and stores them in the holder's fields, failing if either required
 * view is absent, and unbind sets them back to null.
 */
package com.renlelio.android.plp.colors;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class ColorPlpDelegate$ColorPlpViewHolder_ViewBinding implements Unbinder {

    public ColorPlpDelegate.ColorPlpViewHolder target;

    public ColorPlpDelegate$ColorPlpViewHolder_ViewBinding(ColorPlpDelegate.ColorPlpViewHolder target, View source) {
        this.target = target;
        target.colorImage = Utils.findRequiredViewAsType(source, R.id.item_color_plp_image, "field \'colorImage\'", AppCompatImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.item_color_plp_container, "field \'container\'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ColorPlpDelegate.ColorPlpViewHolder target = this.target;
        // Unbinding works once only; a second call sees the cleared target and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.colorImage = null;
            target.container = null;
            return;
        }
    }
}
