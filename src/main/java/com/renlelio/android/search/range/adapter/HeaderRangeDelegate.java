/*
 * Builds and binds the header row of a range list, registered under the key RANGE_HEADER_ITEM.
 * createViewHolder wires the share and range-info clicks to an ActionListener once per holder.
 * bindViewHolder fills the title, product count, price, optional special offer and an image
 * ViewFlipper from a RangeHeaderUiModel.
 */
package com.renlelio.android.search.range.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.common.list.delegate.AdapterItemDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.model.range.RangeHeaderUiModel;
import com.renlelio.android.ui.views.aspectRationImageView.AspectRatioImageView;

import java.util.List;

public class HeaderRangeDelegate extends AdapterItemDelegate {
    public final ActionListener listener;

    public HeaderRangeDelegate(ActionListener listener) {
        super("RANGE_HEADER_ITEM");
        this.listener = listener;
    }

    @Override public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {

        HeaderRangeViewHolder
                viewHolder = new HeaderRangeViewHolder(inflate(parent, R.layout.item_range_header));

        // Listeners are attached once when the holder is created, not on each bind, so recycled
        // holders keep them.
        viewHolder.shareButton.setOnClickListener(
                v -> listener.onShareClicked());
        viewHolder.rangeInfoView.setOnClickListener(
                v -> listener.onRangeInfoClicked("RANGE_INFO"));

        return viewHolder;
    }

    @Override
    public void bindViewHolder(Object items,
                                   int position,
                                   RecyclerView.ViewHolder viewHolder,
                                   List payloads) {
        HeaderRangeViewHolder holder = (HeaderRangeViewHolder) viewHolder;
        // The item at this position must be a RangeHeaderUiModel or the cast throws
        // ClassCastException.
        RangeHeaderUiModel headerItem = (RangeHeaderUiModel) ((List) items).get(position);

        holder.rangeTitleTextView.setText(headerItem.getTitle());

        holder.productsRangeTextView.setText(holder.itemView.getContext().getString(R.string.message_product_in_range, headerItem.getProductInRange()));
        holder.priceTextView.setText(headerItem.getPrice());

        String price = headerItem.getSpecialOffer();
        // A null or empty special offer hides the match text; setting visibility in both branches
        // keeps a recycled holder from showing an old offer.
        if (TextUtils.isEmpty(price)) {
            holder.matchTextView.setVisibility(View.GONE);
        } else {
            holder.matchTextView.setVisibility(View.VISIBLE);
            holder.matchTextView.setText(price);
        }

        List<String> mImageList = headerItem.getImageList() ;

        //set flipper images
        holder.viewFlipper.removeAllViews();
        for (String imageUrl : mImageList) {
            AspectRatioImageView imageView = new AspectRatioImageView(holder.itemView.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            JLApplication.getImageLoader().loadImage(imageUrl, imageView);
            holder.viewFlipper.addView(imageView);
        }

        // Only more than one image flips, every 3000 ms with fades; with zero or one image
        // flipping is stopped, so a recycled holder that used to flip stands still.
        if (mImageList.size() > 1) {
            //start view flipper
            holder.viewFlipper.setAutoStart(true);
            holder.viewFlipper.setFlipInterval(3000);
            holder.viewFlipper.setInAnimation(holder.itemView.getContext(), android.R.anim.fade_in);
            holder.viewFlipper.setOutAnimation(holder.itemView.getContext(), android.R.anim.fade_out);
            holder.viewFlipper.startFlipping();
        } else {
            holder.viewFlipper.setAutoStart(false);
            holder.viewFlipper.stopFlipping();
        }
    }


    public static class HeaderRangeViewHolder extends RecyclerView.ViewHolder {
        @BindView public ViewFlipper viewFlipper;
        @BindView public TextView rangeTitleTextView;
        @BindView public TextView productsRangeTextView;
        @BindView public TextView priceTextView;
        @BindView public TextView matchTextView;
        @BindView public View rangeInfoView;
        @BindView public Button shareButton;



        public HeaderRangeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ProductRangeFragment passes its presenter as this listener; this delegate always sends
     * "RANGE_INFO" to onRangeInfoClicked.
     */
    public interface ActionListener {
        void onShareClicked();
        void onRangeInfoClicked(String title);
    }
}
