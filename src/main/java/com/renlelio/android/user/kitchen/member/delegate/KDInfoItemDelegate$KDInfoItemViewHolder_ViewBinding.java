/*
 * Connects a KDInfoItemViewHolder to its title, hint and message-section views, and later releases
 * them. The constructor looks each view up by id in the item view and writes it into the holder's
 * public fields. unbind then nulls those fields and the target, so the holder stops referencing
 * the views.
 */
package com.renlelio.android.user.kitchen.member.delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class KDInfoItemDelegate$KDInfoItemViewHolder_ViewBinding implements Unbinder {
    public KDInfoItemDelegate.KDInfoItemViewHolder target;

    public KDInfoItemDelegate$KDInfoItemViewHolder_ViewBinding(KDInfoItemDelegate.KDInfoItemViewHolder target, View view) {
        this.target = target;
        // Each lookup throws if the layout lacks the id or the view has a different type, so a
        // layout change surfaces when the holder is created rather than when it is bound.
        target.textTitle = Utils.findRequiredViewAsType(view, R.id.orders_header_title, "field 'textTitle'", TextView.class);
        target.textHint = Utils.findRequiredViewAsType(view, R.id.orders_header_hint, "field 'textHint'", TextView.class);
        target.messageLayout = Utils.findRequiredView(view, R.id.message_section, "field 'messageLayout'");
    }

    @Override
    public void unbind() {
        KDInfoItemDelegate.KDInfoItemViewHolder kDInfoItemViewHolder = this.target;
        if (kDInfoItemViewHolder != null) {
            this.target = null;
            kDInfoItemViewHolder.textTitle = null;
            kDInfoItemViewHolder.textHint = null;
            kDInfoItemViewHolder.messageLayout = null;
            return;
        }
        // A second call reaches this line, because the first call already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
