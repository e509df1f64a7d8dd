/*
 * Binds tab_banner into mIndicator as a CircleIndicator and pager into mPager as a PDPViewPager.
 * unbind sets both to null, and a second unbind throws.
 */
package com.renlelio.android.search;

import android.view.View;

import butterknife.Unbinder;

import com.renlelio.android.R;
import com.renlelio.android.views.pager.CircleIndicator;
import com.renlelio.android.views.pager.PDPViewPager;

import butterknife.internal.Utils;

public class PDPZoomFragment_ViewBinding implements Unbinder {
    public PDPZoomFragment target;

    public PDPZoomFragment_ViewBinding(PDPZoomFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if either view is missing or has a different type.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.tab_banner, "field 'mIndicator'", CircleIndicator.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", PDPViewPager.class);
    }

    @Override
    public void unbind() {
        PDPZoomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicator = null;
        target.mPager = null;
    }
}
