/*
 * Looks up the views of a KDBannerViewHolder by id when the holder is created, and clears the two
 * it keeps on unbind. Of the five lookups, only kdClose and infoKdButton are assigned to the
 * holder. unbind nulls those two and the target, and throws on a repeated call.
 */
package com.renlelio.android.user.kitchen.nomember;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

public class KDBannerDelegate$KDBannerViewHolder_ViewBinding implements Unbinder {
    public KDBannerDelegate.KDBannerViewHolder target;

    public KDBannerDelegate$KDBannerViewHolder_ViewBinding(KDBannerDelegate.KDBannerViewHolder target, View view) {
        this.target = target;
        target.kdClose = Utils.findRequiredViewAsType(view, R.id.kd_close, "field 'kdClose'", ImageView.class);
        // This lookup and the collapse-block and spacing lookups assign nothing to the holder.
        // Each one still throws if its id is missing or has the wrong type, so the banner layout
        // must contain all five views.
        JLTextView infoKdText = Utils.findRequiredViewAsType(view, R.id.info_kd_text, "field 'infoKdText'", JLTextView.class);
        target.infoKdButton = Utils.findRequiredViewAsType(view, R.id.info_kd_button, "field 'infoKdButton'", JLTextView.class);
        RelativeLayout collapseBlock = Utils.findRequiredViewAsType(view, R.id.collapse_block, "field 'collapseBlock'", RelativeLayout.class);
        Utils.findRequiredView(view, R.id.spacing, "field 'spacing'");
    }

    @Override
    public void unbind() {
        KDBannerDelegate.KDBannerViewHolder kDBannerViewHolder = this.target;
        if (kDBannerViewHolder != null) {
            this.target = null;
            kDBannerViewHolder.kdClose = null;
            kDBannerViewHolder.infoKdButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
