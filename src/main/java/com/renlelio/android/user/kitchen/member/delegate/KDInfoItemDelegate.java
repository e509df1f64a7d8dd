/*
 * Fills a fixed header row in the orders list whose content depends only on the headerType chosen
 * at construction, not on the list items. onCreateViewHolder inflates the header-message layout
 * into a KDInfoItemViewHolder. onBindViewHolder then picks which of the title, hint and message
 * section are shown for that type, and which string resources fill them.
 */
package com.renlelio.android.user.kitchen.member.delegate;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;

import app.core.base.common.list.delegate.AdapterItemDelegate;
import app.core.base.common.list.model.Address;

import java.util.List;

public class KDInfoItemDelegate extends AdapterItemDelegate {

    public static final String TAG = KDInfoItemDelegate.class.getName();
    /**
     * Read on every bind. Only 0, 1 and -1 are handled; any other value leaves the holder's views
     * exactly as they were last set.
     */
    public final int headerType;

    public KDInfoItemDelegate(int headerType) {
        super(TAG);
        this.headerType = headerType;
    }


    @Override
    public void onBindViewHolder(List<Address> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        KDInfoItemViewHolder kdOrdersItem = (KDInfoItemViewHolder)holder;
        int headerType = this.headerType;
        // Resources come from the title view's own context, so the delegate needs no Context of
        // its own.
        Resources resources = kdOrdersItem.textTitle.getResources();
        // Type 0 writes the not-all title and text, then hides both views, so only the message
        // section is visible.
        if(headerType == 0){
            kdOrdersItem.textTitle.setText(resources.getString(R.string.kd_orders_header_notall_title));
            kdOrdersItem.textHint.setText(resources.getString(R.string.kd_orders_header_notall_text));
            kdOrdersItem.messageLayout.setVisibility(View.VISIBLE);
            kdOrdersItem.textTitle.setVisibility(View.GONE);
            kdOrdersItem.textHint.setVisibility(View.GONE);
        }
        else if(headerType == 1){
            // Type 1 is the reverse of 0: the title and hint are shown with the in-store texts,
            // and the message section is hidden.
            kdOrdersItem.textTitle.setText(resources.getString(R.string.kd_your_in_store_receipts));
            kdOrdersItem.textHint.setText(resources.getString(R.string.kd_orders_header_hint_in_store));
            kdOrdersItem.messageLayout.setVisibility(View.GONE);
            kdOrdersItem.textTitle.setVisibility(View.VISIBLE);
            kdOrdersItem.textHint.setVisibility(View.VISIBLE);
        }
        else if(headerType == -1){
            // Type -1 gives the same visibility as 0 but sets no text, so the hidden views keep
            // whatever text they already had.
            kdOrdersItem.textTitle.setVisibility(View.GONE);
            kdOrdersItem.textHint.setVisibility(View.GONE);
            kdOrdersItem.messageLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new KDInfoItemViewHolder(inflate(parent, R.layout.kd_tabs_header_message));
    }

    public static class KDInfoItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.orders_header_title) public TextView textTitle;
        @BindView(R.id.orders_header_hint) public TextView textHint;
        @BindView(R.id.message_section) public View messageLayout;

        public KDInfoItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
