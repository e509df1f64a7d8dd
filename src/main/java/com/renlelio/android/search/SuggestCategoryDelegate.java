/*
 * Adapter delegate for suggestion rows that inflates suggest_code_item and claims a position when
 * g.o0 returns false for that item's text. Binding writes the text into the title and sets a click
 * that reports the item to the listener given at construction.
 */
package com.renlelio.android.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

import h.k.a.d.d.o.g;

import internal.app.main.base.adapter.delegate.AdapterDelegate;
import internal.app.main.search.SuggestAdapter;
import internal.app.main.suggest.model.SuggestionItem;

import java.util.List;

public class SuggestCategoryDelegate extends AdapterDelegate {

    public final SuggestAdapter.OnSuggestClickListener listener;

    public SuggestCategoryDelegate(SuggestAdapter.OnSuggestClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup source) {
        // Inflated with attachToRoot false, so RecyclerView adds the view to the parent itself.
        final View view = LayoutInflater.from(source.getContext())
                .inflate(R.layout.suggest_code_item, source, false);
        return new CategoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // The adapter's items object must be a List of SuggestionItem; the cast to List fails at
        // once otherwise, and a wrong element type fails at get.
        List<SuggestionItem> data = (List<SuggestionItem>) items;
        CategoryItemViewHolder viewHolder = (CategoryItemViewHolder) holder;
        viewHolder.bind(data.get(position), this.listener);
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        List<SuggestionItem> data = (List<SuggestionItem>) items;
        // This is the same expression as SuggestItemDelegate.isForViewType, so both delegates give
        // the same answer for any item.
        return !g.o0(((SuggestionItem) data.get(position)).text);
    }

    public static class CategoryItemViewHolder
            extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public JLTextView title;

        public CategoryItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(SuggestionItem suggestedItem, SuggestAdapter.OnSuggestClickListener listener) {
            title.setText(suggestedItem.text);
            // Each bind sets a new click listener that replaces the previous one, so a recycled
            // row reports the item it currently shows.
            this.itemView.setOnClickListener(view -> {
                listener.onSuggestClicked(suggestedItem);
            });
        }
    }
}
