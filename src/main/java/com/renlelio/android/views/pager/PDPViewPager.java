/*
 * Pager for product images that accepts a BasePDPImagesAdapter and shifts positions both ways.
 * setCurrentItem offsets the requested index into the adapter's larger range, and page-selection
 * callbacks are translated back through getRealPosition before they reach the caller's listener.
 * Touch events go first through a GestureDetector whose scroll callback asks ancestors not to
 * intercept, so drags stay with the pager.
 */
package com.renlelio.android.views.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.core.main.pager.BasePagerView;
import app.core.main.pager.adapter.BasePDPImagesAdapter;

public class PDPViewPager extends BasePagerView {

    public GestureDetector gestureDetector;
    public PDPViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
        setOrientation(0);
        gestureDetector = new GestureDetector(getContext(),new PagerScrollListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the detector reports the event handled, it never reaches super; the scroll callback
        // returns false, so scroll moves still fall through to the pager's own handling.
        if(gestureDetector.onTouchEvent(ev)) return true;
        return super.onTouchEvent(ev);
    }

    public final class PagerScrollListener extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            requestDisallowInterceptTouchEvent(true); //keep parents from intercepting the scroll gesture
            return false;
        }
    }

    @Override
    public void setAdapter(s.f0.a.b adapter) {
        super.setAdapter(adapter);
        if(!(adapter instanceof BasePDPImagesAdapter)) throw new IllegalArgumentException("This view works only with BasePDPImagesAdapter");
    }

    /**
     * For example, if getAdapter().c() returns 300, setCurrentItem(2) moves the pager to position
     * 152.
     */
    @Override
    public void setCurrentItem(int item) {
        //set first item to the middle of the bigger list
        super.setCurrentItem(getAdapter().c()/2+item);
    }

    @Override
    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        // Only onPageSelected is forwarded; scroll and state callbacks are dropped, so the
        // caller's listener receives real page indexes and nothing else.
        super.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int i) {
                listener.onPageSelected(getAdapter().getRealPosition(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }

    @Override
    public BasePDPImagesAdapter getAdapter() {
        return (BasePDPImagesAdapter) super.getAdapter();
    }
}
