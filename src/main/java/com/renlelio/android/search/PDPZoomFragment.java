/*
 * Shows the media list as a swipeable pager of zoomable images with a circle page indicator. W9
 * reads the start position and the list from the fragment's arguments. onViewCreated builds a
 * ZoomImagePagerAdapter and sets both the pager and the indicator to currentPosition. A
 * page-change listener keeps currentPosition up to date so that na can write it back into the
 * arguments. mIndicator and mPager are filled by PDPZoomFragment_ViewBinding.
 */
package com.renlelio.android.search;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renlelio.android.R;
import com.renlelio.android.core.base.BaseFragment;
import com.renlelio.android.views.pager.CircleIndicator;
import com.renlelio.android.views.pager.PDPViewPager;

import app.mobile.core.model.MediaItem;
import app.mobile.core.search.ZoomImagePagerAdapter;

import java.util.ArrayList;

public class PDPZoomFragment extends BaseFragment {

    public static final String TAG = PDPZoomFragmentItem.class.getSimpleName();
    /**
     * PDPZoomActivity writes the fragment arguments under these two keys.
     */
    public static final String EXTRA_LIST_URL = TAG + ".LIST_URL";
    public static final String EXTRA_LIST_POSITION = TAG + ".LIST_POSITION";

    public int currentPosition;
    public ArrayList<MediaItem> products;
    @BindView
    public CircleIndicator mIndicator;
    @BindView
    public PDPViewPager mPager;

    @Override
    public void W9(Bundle savedInstanceState) {
        super.W9(savedInstanceState);
        Bundle arguments = f_3;
        if (arguments != null) {
            // If the position is absent, getInt returns 0.
            currentPosition = arguments.getInt(EXTRA_LIST_POSITION);
            products = arguments.getParcelableArrayList(EXTRA_LIST_URL);
        }
    }

    @Override
    public void na(Bundle bundle) {
        // The position is kept in the arguments so it is read back on recreation
        f_3.putInt(EXTRA_LIST_POSITION, currentPosition);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // products comes from the arguments read in W9 and is used again below for the page count.
        ZoomImagePagerAdapter adapter = new ZoomImagePagerAdapter(u9(), products);
        mPager.setAdapter(adapter);
        // The start page is set before the listener is attached, so this jump does not pass
        // through onPageSelected; the indicator is set directly at the end instead.
        mPager.setCurrentItem(currentPosition);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.setSelectedPage(position);
                // This value is what na stores into the arguments.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Example: with 5 images and a start position of 2, the indicator shows 5 dots and the
        // third one is selected.
        mIndicator.setPageCount(products.size());
        mIndicator.setSelectedPage(currentPosition);
    }

    @Override
    public int getLayoutType() {
        return 4;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pdp_zoom_fragment;
    }
}
