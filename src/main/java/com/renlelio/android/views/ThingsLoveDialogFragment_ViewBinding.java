/*
 * Binds ThingsLoveDialogFragment's recycler view and title by id and hooks up the clear selection
 * button, which calls target.Sa(false, false) on click; unbind reverses all of this. The button is
 * kept in clearSelectionView so that unbind can detach its listener.
 */
package com.renlelio.android.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renlelio.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThingsLoveDialogFragment_ViewBinding implements Unbinder {

    public ThingsLoveDialogFragment target;

    public View clearSelectionView;

    public ThingsLoveDialogFragment_ViewBinding(ThingsLoveDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
        // type.
        target.loveItemsrecyclerView = Utils.findRequiredViewAsType(source, R.id.love_items_recyclerview, "field 'loveItemsrecyclerView'", RecyclerView.class);
        target.titleLoveTextView = Utils.findRequiredViewAsType(source, R.id.title_love, "field 'titleLoveTextView'", TextView.class);
        View img = Utils.findRequiredView(source, R.id.clear_selection_button, "method 'onClearClick'");
        clearSelectionView = img;
        // Debounced, so repeated taps made before the first is handled produce one call.
        img.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.Sa(false, false);
            }
        });
    }

    @Override
    public void unbind() {
        ThingsLoveDialogFragment target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loveItemsrecyclerView = null;
        target.titleLoveTextView = null;

        clearSelectionView.setOnClickListener(null);
        this.clearSelectionView = null;
    }
}
