/*
 * Binds the filter row's switch to the holder's switchCompat field and nulls it on unbind. The
 * lookup throws if show_only is missing or not a JLSwitch, and a second unbind throws because
 * target is cleared first.
 */
package com.renlelio.android.checkstock.delegate;

import android.view.View;

import butterknife.Unbinder;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLSwitch;

import butterknife.internal.Utils;

public class ShowOnlyStoresDelegate$ShowOnlyWithStockViewHolder_ViewBinding implements Unbinder {
    public ShowOnlyStoresDelegate.ShowOnlyWithStockViewHolder target;

    public ShowOnlyStoresDelegate$ShowOnlyWithStockViewHolder_ViewBinding(ShowOnlyStoresDelegate.ShowOnlyWithStockViewHolder target, View source) {
        this.target = target;

        target.switchCompat = Utils.findRequiredViewAsType(source, R.id.show_only, "field 'switchCompat'", JLSwitch.class);
    }

    @Override
    public void unbind() {
        ShowOnlyStoresDelegate.ShowOnlyWithStockViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchCompat = null;
    }
}
