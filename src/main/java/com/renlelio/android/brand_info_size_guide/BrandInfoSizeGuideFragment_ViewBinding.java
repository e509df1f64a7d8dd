/*
 * Links the fragment's webView field to the inflated view and clears it again, and allows only one
 * unbind for each binding.
 */
package com.renlelio.android.brand_info_size_guide;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class BrandInfoSizeGuideFragment_ViewBinding implements Unbinder {
    public BrandInfoSizeGuideFragment target;

    public BrandInfoSizeGuideFragment_ViewBinding(BrandInfoSizeGuideFragment brandInfoSizeGuideFragment, View view) {
        this.target = brandInfoSizeGuideFragment;
        // findRequiredViewAsType throws if the id is missing or the view is not a WebView, and the
        // field name is part of the message.
        brandInfoSizeGuideFragment.webView = Utils.findRequiredViewAsType(view, R.id.brand_info_webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        BrandInfoSizeGuideFragment brandInfoSizeGuideFragment = this.target;
        if (brandInfoSizeGuideFragment != null) {
            this.target = null;
            brandInfoSizeGuideFragment.webView = null;
            return;
        }
        // A second unbind ends up here because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
