/*
 * Renders ComingSoonVoucher list items. isForViewType claims a position whose item is a
 * ComingSoonVoucher, onCreateViewHolder inflates item_coming_soon_voucher with this delegate's
 * context, and onBindViewHolder fills the title from the item's next voucher date. The image never
 * depends on the item, because the ViewHolder sets it once when the holder is created.
 */
package com.renlelio.android.myJL.voucher.list.adapter.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.voucher.ComingSoonVoucher;

import app.android.base.core.date.ReceiptDateFormatter;
import app.android.base.core.list.delegate.ItemDelegate;
import app.android.base.core.list.delegate.model.ListItem;

import java.util.Date;
import java.util.List;

/**
 * A delegate providing the "coming soon" item of the voucher list.
 */

public class ComingSoonVoucherDelegate extends ItemDelegate {

    /**
     * Used only to inflate rows; binding reads its strings from each row's own context instead.
     */
    public final Context context;

    public ComingSoonVoucherDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // items must hold ListItem values and position must fall inside the list, or the cast or
        // get throws.
        ListItem item = ((List<ListItem>) items).get(position);
        return item instanceof ComingSoonVoucher;
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        ListItem item = ((List<ListItem>) items).get(position);
        ComingSoonVoucherDelegate.ViewHolder vh = (ComingSoonVoucherDelegate.ViewHolder) holder;
        Date nextVoucher = ((ComingSoonVoucher) item).getNextVoucher();
        // With a date, the title is your_next_reward_will_be_here_on filled with the date
        // formatted by the pattern "d MMMM". With no date, a fixed no-vouchers message is shown.
        if (nextVoucher != null) {
            String nextVoucherString = ReceiptDateFormatter.format(nextVoucher, "d MMMM");
            vh.voucherTitle.setText(vh.itemView.getContext().getString(R.string.your_next_reward_will_be_here_on, nextVoucherString));
        } else {
            vh.voucherTitle.setText(R.string.sorry_you_have_no_vouchers_available_right_now);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_coming_soon_voucher, viewGroup, false);
        return new ComingSoonVoucherDelegate.ViewHolder(view);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        public ImageView voucherImage;
        @BindView
        public TextView voucherTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views must be bound before the image setup below uses voucherImage.
            ButterKnife.bind(this, itemView);

            voucherImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            voucherImage.setImageResource(R.drawable.background_coming_soon_voucher);
        }
    }
}
