/*
 * Binds the photoView view into mPhotoView and sets that field back to null on unbind. Unbinding a
 * second time throws IllegalStateException.
 */
package com.renlelio.android.search;

import android.view.View;

import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;
import com.renlelio.android.R;

import butterknife.internal.Utils;

public final class PDPZoomFragmentItem_ViewBinding implements Unbinder {
    public PDPZoomFragmentItem target;

    public PDPZoomFragmentItem_ViewBinding(PDPZoomFragmentItem target, View source) {
        this.target = target;

        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'mPhotoView'", PhotoView.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken so the binding's own reference can be cleared before the view
        // field is set to null.
        PDPZoomFragmentItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhotoView = null;
    }
}
