/*
 * Binds PDPZoomActivity's close button. The constructor finds btnClose in source and attaches a
 * debounced click listener that calls finish on the activity. unbind detaches the listener and
 * drops both references.
 */
package com.renlelio.android.search;

import android.view.View;

import butterknife.Unbinder;

import com.renlelio.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PDPZoomActivity_ViewBinding implements Unbinder {
    public PDPZoomActivity target;

    public View closeView;

    public PDPZoomActivity_ViewBinding(final PDPZoomActivity target, View source) {
        this.target = target;

        View view;
        // If btnClose is missing from the layout, findRequiredView fails here.
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call to unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
