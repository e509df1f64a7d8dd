/*
 * Binds the cached order list and the no-internet layout into a CachedOrdersFragment and clears
 * both again on unbind, which may be called only once.
 */
package com.renlelio.android.user.kitchen.cache;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class CachedOrdersFragment_ViewBinding implements Unbinder {
    public CachedOrdersFragment target;

    public CachedOrdersFragment_ViewBinding(CachedOrdersFragment target, View source) {
        this.target = target;

        target.ordersList = Utils.findRequiredViewAsType(source, R.id.cached_orders_listview, "field 'ordersList'", RecyclerView.class);
        // Taken as a plain View, so any view class with this id satisfies it.
        target.noInternetLayout = Utils.findRequiredView(source, R.id.no_internet_layout, "field 'noInternetLayout'");
    }

    @Override
    public void unbind() {
        CachedOrdersFragment target = this.target;
        // Clearing target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ordersList = null;
        target.noInternetLayout = null;
    }
}
