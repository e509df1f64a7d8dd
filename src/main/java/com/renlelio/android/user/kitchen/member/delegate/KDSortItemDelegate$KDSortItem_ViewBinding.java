/*
 * Connects a KDSortItem to its date and total sort buttons and their chevron icons, and releases
 * them on unbind. The constructor looks each view up by id and stores it in the holder's public
 * fields. unbind nulls those four fields and its target, and throws if it is called a second time.
 */
package com.renlelio.android.user.kitchen.member.delegate;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class KDSortItemDelegate$KDSortItem_ViewBinding implements Unbinder {
    public KDSortItemDelegate.KDSortItem target;

    public KDSortItemDelegate$KDSortItem_ViewBinding(KDSortItemDelegate.KDSortItem target, View view) {
        this.target = target;
        // The buttons must be ConstraintLayouts and the icons ImageViews in the sort bar layout;
        // otherwise the lookup throws when the holder is created.
        target.sortByDate = Utils.findRequiredViewAsType(view, R.id.sort_by_date, "field 'sortByDate'", ConstraintLayout.class);
        target.sortByTotal = Utils.findRequiredViewAsType(view, R.id.sort_by_total, "field 'sortByTotal'", ConstraintLayout.class);
        target.sortByDateIV = Utils.findRequiredViewAsType(view, R.id.iv_sort_date, "field 'sortByDateIV'", ImageView.class);
        target.sortByTotalIV = Utils.findRequiredViewAsType(view, R.id.iv_sort_total, "field 'sortByTotalIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        KDSortItemDelegate.KDSortItem kDSortItem = this.target;
        if (kDSortItem != null) {
            this.target = null;
            kDSortItem.sortByDate = null;
            kDSortItem.sortByTotal = null;
            kDSortItem.sortByDateIV = null;
            kDSortItem.sortByTotalIV = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
