package com.renlelio.android.search;

import android.view.View;

import butterknife.Unbinder;

import com.renlelio.android.R;

import t.b.b;
import t.b.c;

/**
 * Makes btnClose finish the activity; unbind removes that listener again.
 */
public class PDPZoomActivity_ViewBinding implements Unbinder {
    public PDPZoomActivity target;

    public View closeView;

    public PDPZoomActivity_ViewBinding(final PDPZoomActivity target, View source) {
        this.target = target;

        View view;
        view = c.b(source, R.id.btnClose, "method 'close'");
        closeView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
