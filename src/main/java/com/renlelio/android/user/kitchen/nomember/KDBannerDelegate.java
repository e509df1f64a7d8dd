/*
 * Shows a dismissable information banner as a list row. Each bind wires the close icon to a
 * DismissBannerAnimation collapse, and the info button to opening contact details. Both use the
 * listener and list item captured at bind time. The info button casts the listener to
 * ObleLixNoTabsFragment.BannerHandler, so the listener given to the constructor must be of that
 * type.
 */
package com.renlelio.android.user.kitchen.nomember;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

import app.core.base.common.list.delegate.AdapterItemDelegate;
import app.core.base.common.list.model.Address;
import app.core.base.features.kitchen.animation.DismissBannerAnimation;

import java.util.List;

public class KDBannerDelegate extends AdapterItemDelegate {
    public final static String TAG = KDBannerDelegate.class.getName();
    public BannerListener listener;

    public KDBannerDelegate(BannerListener listener) {
        super(TAG);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(List<Address> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final KDBannerViewHolder kdBannerViewHolder = (KDBannerViewHolder) holder;
        // The listener and item are copied into final locals during binding. Clicks therefore use
        // the values from the last bind, even if the field is replaced afterwards.
        final BannerListener currentListener = this.listener;
        final Address currentItem = items.get(position);
        // The click lambda passes v, the clicked close icon, so the icon's measured height sets
        // the animation length.
        kdBannerViewHolder.kdClose.setOnClickListener(v -> kdBannerViewHolder.dismissWithAnimation(currentListener, currentItem, v));
        kdBannerViewHolder.infoKdButton.setOnClickListener(v -> {
            KDBannerViewHolder.openContactDetails(currentListener , v);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new KDBannerViewHolder(inflate(parent, R.layout.item_order_banner));
    }

    /**
     * Declares no methods, so the banner uses it only through the cast in openContactDetails.
     */
    public interface BannerListener {
        /**
         * listener for kd banner listener
         */
    }

    public static class KDBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.kd_close)
        public ImageView kdClose;
        @BindView(R.id.info_kd_button)
        public JLTextView infoKdButton;

        public KDBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void dismissWithAnimation(final BannerListener listener, final Address address, View view) {
            // Example: a measured height of 300 px at density 2 gives 300 * 1.2 / 2 = 180 ms. The
            // int cast drops any fraction.
            int measuredHeight = view.getMeasuredHeight();
            Animation collapseAnimation = new DismissBannerAnimation(this, listener, address, view, measuredHeight);
            // Duration grows with the banner's height in dp
            collapseAnimation.setDuration((int) (measuredHeight * 1.2 / view.getContext().getResources().getDisplayMetrics().density));
            view.startAnimation(collapseAnimation);
        }

        /**
         * The listener must be a ObleLixNoTabsFragment.BannerHandler or the cast throws
         * ClassCastException.
         */
        public static void openContactDetails(BannerListener listener, View v) {
            ((ObleLixNoTabsFragment.BannerHandler)listener).openContactDetails();
        }
    }
}
