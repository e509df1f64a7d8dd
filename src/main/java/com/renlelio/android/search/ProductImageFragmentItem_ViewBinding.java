/*
 * Binds image_pdp into mImage and video_ico into videoIcon, failing if either view is missing or
 * is not an ImageView. unbind sets both fields to null, and a second call throws
 * IllegalStateException.
 */
package com.renlelio.android.search;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.renlelio.android.R;

import butterknife.internal.Utils;

public final class ProductImageFragmentItem_ViewBinding implements Unbinder {
    public ProductImageFragmentItem target;

    public ProductImageFragmentItem_ViewBinding(ProductImageFragmentItem target, View source) {
        this.target = target;

        target.mImage = Utils.findRequiredViewAsType(source, R.id.image_pdp, "field 'mImage'", ImageView.class);
        target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_ico, "field 'videoIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken so the binding's own reference is cleared before the two view
        // fields.
        ProductImageFragmentItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.videoIcon = null;
    }
}
