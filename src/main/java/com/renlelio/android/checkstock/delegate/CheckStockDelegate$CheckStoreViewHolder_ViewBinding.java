/*
 * Binds the in-stock text view of a check-store holder on top of the base store holder's bindings,
 * which the super constructor sets up first. unbind clears its own field, then delegates to the
 * parent.
 */
package com.renlelio.android.checkstock.delegate;

import android.view.View;
import android.widget.TextView;

import com.renlelio.android.R;
import com.renlelio.android.store.shops.StoreDelegate$StoreViewHolder_ViewBinding;

import butterknife.internal.Utils;

public class CheckStockDelegate$CheckStoreViewHolder_ViewBinding extends StoreDelegate$StoreViewHolder_ViewBinding {
    public CheckStockDelegate.CheckStoreViewHolder holder;

    public CheckStockDelegate$CheckStoreViewHolder_ViewBinding(CheckStockDelegate.CheckStoreViewHolder holder, View source) {
        super(holder, source);
        this.holder = holder;

        holder.inStoreTextView = Utils.findRequiredViewAsType(source, R.id.in_stock, "field 'inStoreTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckStockDelegate.CheckStoreViewHolder holder = this.holder;
        // Checked before the parent is touched, so a repeated call throws here without reaching
        // super.unbind.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.inStoreTextView = null;

        super.unbind();
    }
}
