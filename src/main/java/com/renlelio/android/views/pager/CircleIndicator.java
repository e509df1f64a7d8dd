package com.renlelio.android.views.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlelio.android.R;

import app.shared.main.StyleableAttrs;

import java.util.ArrayList;
import java.util.List;

/**
 * Circular indicator used for dots navigations
 */
public class CircleIndicator extends LinearLayout {

    public List<ImageView> indicators;
    public int paddingTop;

    /**
     * Reads the dot padding from the styled attributes; without attrs, paddingTop stays 0 and the
     * dots get no vertical margin.
     */
    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.CircleIndicator, 0, 0);
            try {
                // index 0 holds the vertical padding of the dots
                paddingTop = (int) typedArray.getDimension(0, getResources().getDimension(R.dimen.bullets_padding_top));
            } finally {
                // Recycled in finally so the TypedArray is released even if reading the dimension
                // throws.
                typedArray.recycle();
            }
        }
    }

    /**
     * Init indicator with one dot per page. Nothing is built for a single page,
     * so there is no need to call this method in that case.
     *
     * @param pageCount number of pages in the pager view
     */
    public void setPageCount(int pageCount) {

        // With 0 or 1 pages nothing changes, so any dots and indicators from an earlier call stay
        // in place.
        if (pageCount > 1) {
            List<ImageView> indicators = new ArrayList<>(pageCount);

            // Clears previous dots so repeated calls rebuild rather than append.
            removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                ImageView indicatorView = new ImageView(getContext());
                indicatorView.setBackgroundResource(R.drawable.ring_soon);
                int padding = (int) getResources().getDimension(R.dimen.bullets_half_spacing);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Each dot gets half-spacing on both sides, so two neighbouring dots sit twice
                // that apart.
                lp.setMargins(padding, paddingTop, padding, paddingTop);
                lp.gravity = Gravity.CENTER_VERTICAL;
                indicatorView.setLayoutParams(lp);
                addView(indicatorView);
                indicators.add(indicatorView);
            }

            if (indicators.size() > 0) {
                indicators.get(0).setImageResource(R.drawable.circle_soon);
            }

            // The field is replaced only after every dot is built and the first one is marked
            // selected.
            this.indicators = indicators;
            setBackgroundResource(R.drawable.bullets_container);
        }
    }

    /**
     * Notify selected page for update indicators
     *
     * @param current current selected page
     */
    public void setSelectedPage(int current) {
        // An index at or past the dot count is ignored; a negative index passes and leaves every
        // dot as a ring.
        if (indicators != null && current < indicators.size()) {
            for (int i = 0; i < indicators.size(); i++) {
                indicators.get(i).setImageResource(i == current ? R.drawable.circle_soon : R.drawable.ring_soon);
            }
        }
    }

}
