/*
 * Binds CheckStockFragment's recyclerView to the view with id rv_shop_stock and clears that field
 * on unbind. Calling unbind twice throws.
 */
package com.renlelio.android.checkstock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class CheckStockFragment_ViewBinding implements Unbinder {
    public CheckStockFragment target;

    public CheckStockFragment_ViewBinding(CheckStockFragment checkStockFragment, View view) {
        this.target = checkStockFragment;
        // Throws if rv_shop_stock is missing from the layout or is not a RecyclerView.
        checkStockFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_shop_stock, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CheckStockFragment checkStockFragment = this.target;
        if (checkStockFragment != null) {
            this.target = null;
            // Only recyclerView is cleared. target is set to null first, so a repeated call
            // reaches the exception below.
            checkStockFragment.recyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
