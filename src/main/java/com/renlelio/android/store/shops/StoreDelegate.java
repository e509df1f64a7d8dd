/*
 * Turns Store items into list rows that show the name, distance and today's closing time.
 * onCreateViewHolder inflates a row and gives its holder a new StoreHoursFormatter.
 * onBindViewHolder casts the shared items list, wires the row click to the listener and fills the
 * row through StoreViewHolder.bind. The formatter's day index picks which entry of the store's
 * days array supplies both the close time and the open time.
 */
package com.renlelio.android.store.shops;

import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.Store;

import app.core.modules.common.ui.adapter.AdapterDelegate;
import app.core.modules.util.StoreHoursFormatter;
import h.k.a.d.d.o.g;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class StoreDelegate extends AdapterDelegate {

    /**
     * Chooses on every bind whether the distance subtitle is VISIBLE or GONE.
     */
    public final boolean showSubtitle;
    public StoreClickListener listener;

    public StoreDelegate(StoreClickListener listener, boolean showSubtitle) {
        this.listener = listener;
        this.showSubtitle = showSubtitle;
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // Claims a position only when the item there is a Store. items must be a List, or the cast
        // throws ClassCastException.
        return (((List<?>) items).get(position) instanceof Store);
    }

    @Override
    public void onBindViewHolder(
        Object items, int position, RecyclerView.ViewHolder holder,
        List payloads) {
        @SuppressWarnings("unchecked")
        List<Store> stores = (List<Store>) items;
        StoreViewHolder storeHolder = (StoreViewHolder) holder;
        // The lambda captures position at bind time. It always passes the fixed values "0", 0 and
        // "0" for code, position and tag.
        storeHolder.itemView.setOnClickListener(v -> listener
                .onStoreClick(stores.get(position), "0", 0, "0"));
        storeHolder.bind(stores.get(position));
        // Visibility is set on every bind because a recycled holder keeps whatever visibility it
        // had before.
        storeHolder.subtitle.setVisibility(showSubtitle ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Each created holder gets its own formatter and keeps it for all its later binds.
        StoreHoursFormatter storeHoursFormatter = new StoreHoursFormatter();
        return new StoreViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.store_finder_list_item, parent, false),
                storeHoursFormatter);
    }

    public interface StoreClickListener {

        void onStoreClick(Store store, String code, int position, String tag);
    }

    public static class StoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textTop) public TextView title;
        @BindView(R.id.textBottom) public TextView subtitle;
        @BindView(R.id.open_until_textview) public TextView openUntilTextView;

        public final StoreHoursFormatter hoursFormatter;
        public final Resources resources;

        public StoreViewHolder(View itemView, StoreHoursFormatter formatter) {
            super(itemView);
            this.hoursFormatter = formatter;
            // Resources are cached from the item view's context and used for the string lookups in
            // bind.
            this.resources = itemView.getContext().getResources();
            ButterKnife.bind(this, itemView);
        }

        public void bind(Store store) {
            title.setText(store.getName());
            // The distance becomes text through String.valueOf, so 2.5 becomes "2.5", and that
            // text is inserted into the miles string.
            subtitle.setText(resources.getString(R.string.miles, String.valueOf(store.getDistance())));

            // We want to show the end time of a store if available.
            String closeTime =
                    store.getDays()[hoursFormatter.getDayIndex()].getCloseTime();

            // formattedCloseTime stays null when parsing throws ParseException, and that null is
            // what g.o0 receives below.
            String formattedCloseTime = null;
            try {
                // getDays() must have an entry for every index getDayIndex() can return. "HH" is
                // the 24-hour field, so a value such as "17:30" or "12:00" parses as written.
                formattedCloseTime = hoursFormatter
                        .formatTime(new SimpleDateFormat("HH:mm", Locale.UK).parse(closeTime));
            } catch (ParseException e) {
                Log.e("h.a.a.y4.a0", "time format parse error");
            }

            String openUntilText;
            // When g.o0 returns true for the formatted time, the row shows closed_today. Otherwise
            // the formatted time fills open_until_format_string.
            if (g.o0(formattedCloseTime)) {
                openUntilText = resources.getString(R.string.closed_today);
            } else {
                openUntilText = resources
                        .getString(R.string.open_until_format_string, formattedCloseTime);
            }
            openUntilTextView.setText(openUntilText);

            // Hide the label when today's opening time is 00:00.
            openUntilTextView.setVisibility("00:00".equals(store.getDays()[hoursFormatter.getDayIndex()].getOpenTime()) ?
                    View.GONE : View.VISIBLE);
        }
    }
}
