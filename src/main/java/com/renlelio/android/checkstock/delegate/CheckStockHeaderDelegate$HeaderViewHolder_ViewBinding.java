/*
 * Looks up the header row's views by id, stores them on a HeaderViewHolder, and clears them in
 * unbind. Each lookup throws if the id is missing or the view is of another type, so the layout
 * must provide all nine views. That includes store_finder_header_message, even though it is not
 * kept. unbind nulls target first, so a second call throws.
 */
package com.renlelio.android.checkstock.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.renlelio.android.R;

import butterknife.internal.Utils;

public class CheckStockHeaderDelegate$HeaderViewHolder_ViewBinding implements Unbinder {
    public CheckStockHeaderDelegate.HeaderViewHolder target;

    public CheckStockHeaderDelegate$HeaderViewHolder_ViewBinding(CheckStockHeaderDelegate.HeaderViewHolder target, View source) {
        this.target = target;

        target.stockTitle = Utils.findRequiredViewAsType(source, R.id.tv_stock_title, "field 'stockTitle'", TextView.class);
        // Looked up but not kept on the holder.
        TextView view = Utils.findRequiredViewAsType(source, R.id.store_finder_header_message, "field 'headerMessage'", TextView.class);
        target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
        target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
        target.productColor = Utils.findRequiredViewAsType(source, R.id.product_color, "field 'productColor'", TextView.class);
        target.productSize = Utils.findRequiredViewAsType(source, R.id.product_size, "field 'productSize'", TextView.class);
        // These are ConstraintLayout Groups, so setting a group's visibility shows or hides all
        // the views it references together.
        target.groupSize = Utils.findRequiredViewAsType(source, R.id.size_group, "field 'groupSize'", Group.class);
        target.groupColor = Utils.findRequiredViewAsType(source, R.id.color_group, "field 'groupColor'", Group.class);
        target.stockMovesBanner = Utils.findRequiredView(source, R.id.stock_moves, "field 'stockMovesBanner'");
    }

    @Override
    public void unbind() {
        CheckStockHeaderDelegate.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the eight fields assigned in the constructor is reset here.
        target.stockTitle = null;
        target.productImage = null;
        target.productTitle = null;
        target.productColor = null;
        target.productSize = null;
        target.groupSize = null;
        target.groupColor = null;
        target.stockMovesBanner = null;
    }
}
