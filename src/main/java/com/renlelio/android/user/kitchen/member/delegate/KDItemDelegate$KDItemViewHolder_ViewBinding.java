/*
 * Connects a KDItemViewHolder to the status, total, order-number and date text views of an order
 * row, and clears them on unbind. The constructor assigns each field by looking its id up in the
 * row view. unbind nulls the four fields and the target, and may succeed only once.
 */
package com.renlelio.android.user.kitchen.member.delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class KDItemDelegate$KDItemViewHolder_ViewBinding implements Unbinder {
    public KDItemDelegate.KDItemViewHolder target;

    public KDItemDelegate$KDItemViewHolder_ViewBinding(KDItemDelegate.KDItemViewHolder target, View view) {
        this.target = target;
        // A missing id, or a view that is not a TextView, makes the lookup throw. The holder's
        // constructor then fails instead of a later bind.
        target.status = Utils.findRequiredViewAsType(view, R.id.recent_order_status_text, "field 'status'", TextView.class);
        target.total = Utils.findRequiredViewAsType(view, R.id.recent_order_total_text, "field 'total'", TextView.class);
        target.orderNumber = Utils.findRequiredViewAsType(view, R.id.recent_order_number_text, "field 'orderNumber'", TextView.class);
        target.date = Utils.findRequiredViewAsType(view, R.id.recent_order_date_text, "field 'date'", TextView.class);
    }

    @Override
    public void unbind() {
        KDItemDelegate.KDItemViewHolder kDItemViewHolder = this.target;
        if (kDItemViewHolder != null) {
            this.target = null;
            kDItemViewHolder.status = null;
            kDItemViewHolder.total = null;
            kDItemViewHolder.orderNumber = null;
            kDItemViewHolder.date = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
