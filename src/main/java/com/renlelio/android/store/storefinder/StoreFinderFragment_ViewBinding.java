/*
 * Copies a StoreFinderFragment's map container view, bottom-sheet frame and map item height (in
 * pixels, from a dimension resource) from a source view into the fragment's fields. unbind clears
 * the two view fields and may run only once.
 */
package com.renlelio.android.store.storefinder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class StoreFinderFragment_ViewBinding implements Unbinder {

    public StoreFinderFragment target;

    public StoreFinderFragment_ViewBinding(StoreFinderFragment target, View source) {
        this.target = target;
        target.container = Utils.findRequiredView(source, R.id.container_map, "field 'container'");
        target.layoutBottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet_frame, "field 'layoutBottomSheet'");
        // The pixel height is a plain int, so unbind leaves it set.
        target.mapItemHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.map_item_height);
    }

    @Override
    public void unbind() {
        StoreFinderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.layoutBottomSheet = null;
    }
}
