/*
 * Butter Knife binding for the category suggestion row holder: it fills the holder's title from
 * the row view and clears it again on unbind, which works only once.
 */
package com.renlelio.android.search;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

public class SuggestCategoryDelegate$CategoryItemViewHolder_ViewBinding implements Unbinder {
    public SuggestCategoryDelegate.CategoryItemViewHolder target;

    public SuggestCategoryDelegate$CategoryItemViewHolder_ViewBinding(SuggestCategoryDelegate.CategoryItemViewHolder target,
                                                                      View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", JLTextView.class);

        // These views are looked up only; the holder keeps no field for them.
        Utils.findRequiredViewAsType(source, R.id.suggest, "field 'suggest'", JLTextView.class);
        // Being required lookups, these still throw if the row layout lacks the suggest or image
        // id, so the layout must keep both.
        Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        SuggestCategoryDelegate.CategoryItemViewHolder target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
