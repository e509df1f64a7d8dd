/*
 * Binds a SearchFragment's views from its layout root and wires three handlers. History item
 * clicks go to onHistoryItemClicked. The clear button either empties the query or closes search.
 * The barcode button opens the scanner through the presenter. The clickable views are kept in
 * fields so unbind can detach their listeners, after it nulls the fragment's view fields; unbind
 * works only once.
 */
package com.renlelio.android.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

import internal.app.main.search.SearchPresenter;

public class SearchFragment_ViewBinding implements Unbinder {
    public SearchFragment target;

    public View historyListView;

    public View clearButtonView;

    public View barcodeView;

    /**
     * Every lookup is required: Butter Knife's Utils throws if an id is missing or the view has
     * the wrong type, and uses the quoted description in the error message.
     */
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        target.searchText = Utils.findRequiredViewAsType(source, R.id.search_src_text, "field 'searchText'", SearchEditText.class);
        target.suggestionsLayout = Utils.findRequiredViewAsType(source, R.id.suggest_scroll_view, "field 'suggestionsLayout'", ViewGroup.class);
        target.noResultView = Utils.findRequiredViewAsType(source, R.id.search_no_result, "field 'noResultView'", ViewGroup.class);
        target.noResultsTextView = Utils.findRequiredViewAsType(source, R.id.no_result_for, "field 'noResultsTextView'", JLTextView.class);
        target.searchHistoryContainer = Utils.findRequiredViewAsType(source, R.id.search_history_layout,
                "field 'searchHistoryContainer'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.search_history_list,
                "field 'searchHistoryListView' and method 'onHistoryItemClicked'");
        target.searchHistoryListView = Utils.castView(view, R.id.search_history_list,
                "field 'searchHistoryListView'", ListView.class);
        // Kept so unbind can remove the item click listener from this exact view.
        historyListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Only the position is passed on; the fragment resolves the item itself.
                target.onHistoryItemClicked(position);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_clear_btn, "field 'clearSearchButton' and method 'clearSearchField'");
        target.clearSearchButton = Utils.castView(view, R.id.search_clear_btn, "field 'clearSearchButton'", ImageView.class);
        clearButtonView = view;
        // A debouncing listener ignores clicks that arrive too soon after the previous one, so a
        // double tap does not clear and then close in one go.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                SearchPresenter presenter = (SearchPresenter) target.presenter;
                String query = target.searchText.getText().toString();
                // With text present, the button resets the search: it switches content to 0,
                // clears the field, sets searchState to 1, hides the button and empties the stored
                // query. With an empty field it closes search instead. For example, "shoes" is
                // cleared on the first tap, and a second tap on the now-empty field closes search.
                if (query.length() > 0) {
                    presenter.switchContent(0);
                    presenter.view.clearSearchText();
                    presenter.searchState = 1;
                    presenter.view.setClearButtonVisible(false);
                    presenter.searchQuery.value = "";
                } else {
                    presenter.view.closeSearch();
                }
            }
        });
        target.searchBackground = Utils.findRequiredViewAsType(source, R.id.search_plate, "field 'searchBackground'", ViewGroup.class);
        // This view is looked up only for its click handler; the fragment keeps no field for it.
        view = Utils.findRequiredView(source, R.id.item_search_barcode, "method 'onBarcode'");
        barcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                ((SearchPresenter) target.presenter).view.openBarcodeScanner();
            }
        });
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchText = null;
        target.suggestionsLayout = null;
        target.noResultView = null;
        target.noResultsTextView = null;
        target.searchHistoryContainer = null;
        target.searchHistoryListView = null;
        target.clearSearchButton = null;
        target.searchBackground = null;

        ((AdapterView<?>) historyListView).setOnItemClickListener(null);
        historyListView = null;
        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
        barcodeView.setOnClickListener(null);
        barcodeView = null;
    }
}
