/*
 * Shows a single image in a PhotoView whose zoom runs from 1x to 2x. W9 takes the image URL from
 * the arguments when the EXTRA_URL key is present. onViewCreated passes that URL to the
 * application's image loader for mPhotoView, which PDPZoomFragmentItem_ViewBinding fills.
 */
package com.renlelio.android.search;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.BaseFragment;

import app.mobile.core.common.image.UrlSource;

public final class PDPZoomFragmentItem extends BaseFragment {

    public static final String TAG = PDPZoomFragmentItem.class.getSimpleName();
    public static final String EXTRA_URL = TAG + ".URL";

    public String imageUrl;
    @BindView
    public PhotoView mPhotoView;

    @Override
    public void W9(Bundle savedInstanceState) {
        super.W9(savedInstanceState);
        Bundle extras = f_3;
        if (extras != null) {
            if (extras.containsKey(EXTRA_URL)) {
                // If the key is absent, imageUrl stays null.
                imageUrl = extras.getString(EXTRA_URL);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The minimum, medium and maximum scales are kept in ascending order (1, 1.5, 2), as
        // PhotoView expects.
        mPhotoView.setMinimumScale(1f);
        mPhotoView.setMediumScale(1.5f);
        mPhotoView.setMaximumScale(2f);
        JLApplication.getImageLoader().b(UrlSource.fromUrl(imageUrl)).f(mPhotoView, null);
    }

    @Override
    public int getLayoutType() {
        return 4;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pdp_zoom_image_fragment;
    }
}
