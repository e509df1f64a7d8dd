/*
 * Butter Knife binding that fills SuggestItemDelegate's row holder suggest view from
 * item_department_category_title and clears it on unbind, which works only once.
 */
package com.renlelio.android.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

public class SuggestItemDelegate$CategoryItemViewHolder_ViewBinding implements Unbinder {
    public SuggestItemDelegate.CategoryItemViewHolder target;

    public SuggestItemDelegate$CategoryItemViewHolder_ViewBinding(SuggestItemDelegate.CategoryItemViewHolder target,
                                                                  View source) {
        this.target = target;

        // A required lookup, so a row layout without this id, or with a view that is not a
        // JLTextView, throws here.
        target.suggest = Utils.findRequiredViewAsType(source, R.id.item_department_category_title, "field 'suggest'", JLTextView.class);
    }

    @Override
    public void unbind() {
        SuggestItemDelegate.CategoryItemViewHolder target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.suggest = null;
    }
}
