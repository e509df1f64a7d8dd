/*
 * Adapter delegate for text suggestions that bolds the first case-insensitive match of the current
 * query inside each suggestion. The query field is read at bind time by the inner, non-static
 * holders. It must therefore be set before rows are bound, and a change shows only on rows bound
 * afterwards. Clicks pass the item to the listener given at construction.
 */
package com.renlelio.android.search;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

import h.k.a.d.d.o.g;

import internal.app.main.base.adapter.delegate.AdapterDelegate;
import internal.app.main.search.SuggestAdapter;
import internal.app.main.suggest.model.SuggestionItem;
import internal.app.main.ui.fonts.FontHolder;

import java.util.List;

public class SuggestItemDelegate extends AdapterDelegate {

    public SuggestAdapter.OnSuggestClickListener listener;
    /**
     * When null, highlighting is off and rows show the raw text without trimming.
     */
    public String query;


    public SuggestItemDelegate(SuggestAdapter.OnSuggestClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup source) {
        final View view = LayoutInflater.from(source.getContext())
                .inflate(R.layout.item_suggest, source, false);
        return new CategoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        List<SuggestionItem> data = (List<SuggestionItem>) items;
        CategoryItemViewHolder viewHolder = (CategoryItemViewHolder) holder;
        viewHolder.bind(data.get(position));
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        List<SuggestionItem> data = (List<SuggestionItem>) items;
        return !g.o0(data.get(position).text);
    }


    /**
     * Non-static so each holder can read the delegate's current query and listener.
     */
    public class CategoryItemViewHolder
            extends RecyclerView.ViewHolder {

        @BindView(R.id.item_department_category_title)
        public JLTextView suggest;

        public CategoryItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(SuggestionItem suggestedItem) {
            Context context = JLApplication.context;
            String text = suggestedItem.text;
            // Shows the part of the suggestion that matches the current query in bold.
            CharSequence highlighted;
            // Example: text "  Red Shoes " with query "shoe" is trimmed to "Red Shoes", the match
            // is found at index 4, and indices 4 to 8 are bolded, so "Shoe" appears bold.
            if (text != null && query != null) {
                // Trimming here makes the displayed text and the span indices refer to the same
                // string.
                text = text.trim();
                String trimmedQuery = query.trim();
                String lowerText = text.toLowerCase();
                String lowerQuery = trimmedQuery.toLowerCase();
                if (lowerText.contains(lowerQuery)) {
                    SpannableString spannable = new SpannableString(text);
                    highlighted = spannable;
                    int start = indexOfIgnoreCase(text, trimmedQuery);
                    int end = trimmedQuery.length() + start;
                    Typeface typeface = FontHolder.getInstance(context).typeface;
                    // A -1 start means the per-character match found nothing even though the
                    // lowercased contains check passed; the text is then shown without a span.
                    if (start >= 0) {
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    highlighted = text;
                }
            } else {
                highlighted = text;
            }
            suggest.setText(highlighted);
            // The lambda captures this row's item, so each rebind replaces the click target with
            // the item currently shown.
            this.itemView.setOnClickListener(view -> onSuggestClicked(suggestedItem, view));
        }

        /**
         * Returns the first index where part matches text ignoring case, or -1; an empty part
         * matches at 0. The loop bound keeps regionMatches inside text. Example: ("Red Shoes",
         * "SHOE") returns 4.
         */
        private int indexOfIgnoreCase(String text, String part) {
            for (int i = 0; i + part.length() <= text.length(); i++) {
                if (text.regionMatches(true, i, part, 0, part.length())) {
                    return i;
                }
            }
            return -1;
        }

        public void onSuggestClicked(SuggestionItem suggestedItem, View view) {
            listener.onSuggestClicked(suggestedItem);
        }
    }
}
