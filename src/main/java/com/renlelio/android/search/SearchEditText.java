/*
 * An edit text for search input that forwards each completed text change as a plain string to an
 * optional AfterTextChangedListener. Editor actions go to a SearchEditorActionListener built
 * around this view. setTextWithoutWatcherTrigger lets code replace the text without that listener
 * hearing about it.
 */
package com.renlelio.android.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.renlelio.android.ui.views.JLEditText;

import internal.app.main.search.SearchEditorActionListener;

public class SearchEditText extends JLEditText {

    public SearchListener searchListener;
    public AfterTextChangedListener afterTextChangedListener;

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // With no listener set, edits are simply not reported.
            if (afterTextChangedListener != null) {
                String newQuery = editable.toString();
                afterTextChangedListener.afterTextChanged(newQuery);
            }
        }
    };

    public SearchEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOnEditorActionListener(new SearchEditorActionListener(this));

        // The same watcher instance is kept in a field so setTextWithoutWatcherTrigger can remove
        // and re-add exactly this one.
        addTextChangedListener(textWatcher);
    }

    public void setAfterTextChangedListener(AfterTextChangedListener aftercallback) {
        this.afterTextChangedListener = aftercallback;
    }

    public void setOnSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    /**
     * Detaching the watcher around setText keeps programmatic text from firing afterTextChanged;
     * re-adding it right after restores reporting for the user's own edits.
     */
    public void setTextWithoutWatcherTrigger(String aString) {
        removeTextChangedListener(textWatcher);
        setText(aString);
        addTextChangedListener(textWatcher);
    }

    public interface SearchListener {
        public void onSearchRequested();
    }
    public interface AfterTextChangedListener {
        public void afterTextChanged(String query);
    }

}
