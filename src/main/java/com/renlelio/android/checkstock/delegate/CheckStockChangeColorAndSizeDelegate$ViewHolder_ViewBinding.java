/*
 * Copies view references from the inflated color-and-size item layout into the ViewHolder's
 * fields, and clears them again in unbind. The constructor looks up each required view by id and
 * assigns it to the matching field. unbind drops its own reference to the holder before nulling
 * the fields, so it can run only once.
 */
package com.renlelio.android.checkstock.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.ShowMoreView;

import butterknife.internal.Utils;

public class CheckStockChangeColorAndSizeDelegate$ViewHolder_ViewBinding implements Unbinder {
    public CheckStockChangeColorAndSizeDelegate.ViewHolder target;

    /**
     * Each lookup throws if the id is absent from source or the view is not of the requested type,
     * so the layout must contain all eleven views. colorDivider is fetched as a plain View with no
     * type check.
     */
    public CheckStockChangeColorAndSizeDelegate$ViewHolder_ViewBinding(CheckStockChangeColorAndSizeDelegate.ViewHolder target, View source) {
        this.target = target;

        target.showMoreColor = Utils.findRequiredViewAsType(source, R.id.showMoreColors, "field 'showMoreColor'", ShowMoreView.class);
        target.colorList = Utils.findRequiredViewAsType(source, R.id.rvColor, "field 'colorList'", RecyclerView.class);
        target.colorTitle = Utils.findRequiredViewAsType(source, R.id.tvColorTitle, "field 'colorTitle'", TextView.class);
        target.productSizeList = Utils.findRequiredViewAsType(source, R.id.list_product_sizes, "field 'productSizeList'", RecyclerView.class);
        target.sizeHeader = Utils.findRequiredViewAsType(source, R.id.tvSizeTitle, "field 'sizeHeader'", TextView.class);
        target.colorDivider = Utils.findRequiredView(source, R.id.divider, "field 'colorDivider'");
        target.rootView = Utils.findRequiredViewAsType(source, R.id.cl_main_size_color_layout, "field 'rootView'", ConstraintLayout.class);
        target.changeColorAndSize = Utils.findRequiredViewAsType(source, R.id.cl_change_color_and_size, "field 'changeColorAndSize'", ConstraintLayout.class);
        target.crossImageView = Utils.findRequiredViewAsType(source, R.id.iv_close_color_and_size, "field 'crossImageView'", ImageView.class);
        target.colorAndSizeDataLayout = Utils.findRequiredViewAsType(source, R.id.colorAndSizeRoot, "field 'colorAndSizeDataLayout'", ConstraintLayout.class);
        target.accordionViewTitle = Utils.findRequiredViewAsType(source, R.id.change_color_and_size, "field 'accordionViewTitle'", TextView.class);
    }


    @Override
    public void unbind() {
        CheckStockChangeColorAndSizeDelegate.ViewHolder target = this.target;
        // A second call finds target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here, so the holder keeps no views after
        // unbinding.
        target.showMoreColor = null;
        target.colorList = null;
        target.colorTitle = null;
        target.productSizeList = null;
        target.sizeHeader = null;
        target.colorDivider = null;
        target.rootView = null;
        target.changeColorAndSize = null;
        target.crossImageView = null;
        target.colorAndSizeDataLayout = null;
        target.accordionViewTitle = null;

    }
}
