/*
 * Renders the returns-policy row: the model's HTML message is stripped of its heading and style
 * section, passed through g.T into text, set on the row's TextView and then given clickable links.
 */
package com.renlelio.android.delivery.adapter;

import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.util.LinkifyCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.delivery_models.DeliveryReturnsModel;

import core.app.main.common.adapter.delegate.AdapterItemDelegate;
import h.k.a.d.d.o.g;

import java.util.List;

public class DeliverReturnsDelegate extends AdapterItemDelegate {
    public DeliverReturnsDelegate() {
        super("DELIVERY_RETURNS");
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // The element at position must be a DeliveryReturnsModel, and its message must be
        // non-null, or the replace calls below throw NullPointerException.
        List returnModelList = (List) items;
        DeliverReturnsViewHolder viewHolder = ((DeliverReturnsViewHolder) holder);
        // Drop the heading and the trailing style block before rendering the HTML as plain text
        String returnInfo = ((DeliveryReturnsModel) returnModelList.get(position))
                .getMessage().replace("<h2>Returns</h2>", "")
                .replaceAll("(?s)\\<style\\>(.*)", "");
        // By now every literal "<h2>Returns</h2>" is gone, and the greedy DOTALL pattern has cut
        // from the first <style> to the very end, so "A<style>p{}</style>B" leaves only "A".
        String returnText = g.T
                (returnInfo).toString();
        viewHolder.returnsTextView.setText(returnText);
        // Runs after setText because it scans the text already in the view; Linkify.ALL links web
        // addresses, e-mail addresses and phone numbers, and a later setText would drop them.
        LinkifyCompat.addLinks(viewHolder.returnsTextView, Linkify.ALL);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new DeliverReturnsViewHolder(inflate(parent, R.layout.item_delivery_returns));
    }

    public static class DeliverReturnsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_returns_text)
        public TextView returnsTextView;

        public DeliverReturnsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
