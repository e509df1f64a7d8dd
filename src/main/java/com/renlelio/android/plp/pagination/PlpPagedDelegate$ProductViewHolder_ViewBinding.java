/*
 * Binds a product tile holder to the views of its row: the constructor looks up each required view
 * by id inside the row's root and stores it in the matching holder field, and unbind clears every
 * one of those fields. A missing view makes construction fail. Fields typed as plain View are
 * taken as found, while the others are fetched as the named widget type.
 */
package com.renlelio.android.plp.pagination;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.rating.StarRatingBar;

public class PlpPagedDelegate$ProductViewHolder_ViewBinding implements Unbinder {

    /**
     * Holds the bound holder until unbind; a null target marks the bindings as cleared.
     */
    public PlpPagedDelegate.ProductViewHolder target;

    public PlpPagedDelegate$ProductViewHolder_ViewBinding(PlpPagedDelegate.ProductViewHolder target, View source) {
        this.target = target;
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field \'ratingbar\'", StarRatingBar.class);
        target.ratingbarHolder = Utils.findRequiredView(source, R.id.ratingbar_holder, "field \'ratingbarHolder\'");
        target.moreColours = Utils.findRequiredView(source, R.id.more_colours_holder, "field \'moreColours\'");
        // The colour list is fetched as a RecyclerView because the holder attaches an adapter and
        // a divider decoration to it.
        target.moreColoursList = Utils.findRequiredViewAsType(source, R.id.more_colours_list, "field \'moreColoursList\'", RecyclerView.class);
        target.moreColoursCount = Utils.findRequiredViewAsType(source, R.id.more_colours, "field \'moreColoursCount\'", TextView.class);
        target.feedbacks = Utils.findRequiredViewAsType(source, R.id.feedbacks, "field \'feedbacks\'", TextView.class);
        target.serviceContainer = Utils.findRequiredView(source, R.id.service_container, "field \'serviceContainer\'");
        target.serviceView = Utils.findRequiredViewAsType(source, R.id.services, "field \'serviceView\'", JLTextView.class);
        target.outOfStockHolder = Utils.findRequiredView(source, R.id.out_of_stock_holder, "field \'outOfStockHolder\'");
        // The rootLayout field comes from the item_home_root_container id, so the row layout must
        // contain a view with that id.
        target.rootLayout = Utils.findRequiredView(source, R.id.item_home_root_container, "field \'rootLayout\'");
        target.serviceContainerSecond = Utils.findRequiredView(source, R.id.service_container_second, "field \'serviceContainerSecond\'");
        target.serviceViewSecond = Utils.findRequiredViewAsType(source, R.id.services_second, "field \'serviceViewSecond\'", JLTextView.class);
        target.favoriteBtn = Utils.findRequiredViewAsType(source, R.id.iv_add_favorite, "field \'favoriteBtn\'", AppCompatImageView.class);
        target.favoriteContainer = Utils.findRequiredView(source, R.id.iv_add_favorite_container, "field \'favoriteContainer\'");
        target.nonPromoContainer = Utils.findRequiredViewAsType(source, R.id.non_promo_container, "field \'nonPromoContainer\'", LinearLayout.class);
        target.tvNonPromoMessage = Utils.findRequiredViewAsType(source, R.id.non_promo_message, "field \'tvNonPromoMessage\'", JLTextView.class);
        // tagStarMessage is the last view looked up; adding a view to the holder needs a lookup
        // here and a matching null assignment in unbind.
        target.tagStarMessage = Utils.findRequiredViewAsType(source, R.id.tagStarTitle, "field \'tagStarMessage\'", TextView.class);
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws, because the first call sets target to null before clearing
        // the holder's fields.
        PlpPagedDelegate.ProductViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ratingbar = null;
            target.ratingbarHolder = null;
            target.moreColours = null;
            target.moreColoursList = null;
            target.moreColoursCount = null;
            target.feedbacks = null;
            target.serviceContainer = null;
            target.serviceView = null;
            target.outOfStockHolder = null;
            target.rootLayout = null;
            target.serviceContainerSecond = null;
            target.serviceViewSecond = null;
            target.favoriteBtn = null;
            target.favoriteContainer = null;
            target.nonPromoContainer = null;
            target.tvNonPromoMessage = null;
            target.tagStarMessage = null;
            return;
        }
    }
}
