/*
 * Draws a horizontally scrolling row of tabs linked to a ViewPager, and paints an underline, a
 * sliding indicator and dividers in onDraw. setViewPager creates one tab for each adapter page, as
 * an icon or as text. It also registers the inner PageChangeListener and styles the tabs. After
 * that, the pager's scroll callbacks update currentPosition and currentPositionOffset, scroll the
 * strip through scrollToChild, and ask for a redraw. tabCount is 0 until setViewPager runs, so
 * onDraw and scrollToChild do nothing before then. Only currentPosition is kept through a save and
 * restore.
 */
package com.renlelio.android.scrollingtabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

import app.shared.main.StyleableAttrs;
import shared.app.modules.tabs.TabLayoutListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * An adapter that implements this gets an ImageButton per page showing the returned drawable
     * resource, instead of a text tab.
     */
    public interface TabIconProvider {
        int getPageIconResId(int position);
    }

    /**
     * The order matters: the constructor reads index 0 as the text size and index 1 as the text
     * color.
     */
    public static final int[] TEXT_ATTRS = new int[]{
            android.R.attr.textSize,
            android.R.attr.textColor
    };
    /**
     * A single listener that setViewPager adds to the pager; it forwards every callback to
     * pageChangeListener when one is set.
     */
    public final PageChangeListener pageListener = new PageChangeListener();
    public boolean allCaps;
    public int currentPosition = 0;
    /**
     * The fraction of the way, from 0 up to 1, that the pager has moved from currentPosition
     * toward the next page. onDraw uses it to slide the indicator.
     */
    public float currentPositionOffset = 0f;
    public int dividerColor;
    public int dividerPadding;
    public int dividerWidth;
    public LinearLayout.LayoutParams expandedTabLayoutParams;
    public LinearLayout.LayoutParams defaultTabLayoutParams;
    public int indicatorColor;
    public int indicatorHeight;
    /**
     * The last x passed to scrollTo, kept so that repeated scroll callbacks with the same result
     * do not scroll again.
     */
    public int lastScrollX = 0;
    public Locale locale;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public Paint dividerPaint;
    public Paint rectPaint;
    public LinearLayout tabsContainer;
    public int tabBackgroundRes;
    /**
     * The page count when setViewPager ran. updateTabStyles, selectTab and onDraw loop up to this
     * value, not up to the container's child count.
     */
    public int tabCount = 0;
    /**
     * Holds the tab views in the same order as the children of tabsContainer.
     */
    public List<View> tabViews = new ArrayList<>();
    public int tabPaddingLeftRight;
    public int textColor;
    public int textSize;
    public int underlineColor;
    public int underlineHeight;
    public ViewPager viewPager;
    public boolean shouldExpand;
    /**
     * The number of pixels left showing before the active tab when the strip scrolls to it.
     */
    public int scrollOffset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setFillViewport(true);
        setWillNotDraw(false);

        // The defaults below are in dp (text size in sp) and are turned into pixels after the
        // container is added.
        this.indicatorColor = 0xEEFFFFFF;
        this.underlineColor = 0x33FFFFFF;
        this.dividerColor = 0xAAFFFFFF;
        this.scrollOffset = 52;
        this.indicatorHeight = 2;
        this.underlineHeight = 2;
        this.dividerPadding = 12;
        this.tabPaddingLeftRight = 24;
        this.dividerWidth = 1;
        this.textSize = 16;
        this.textColor = 0xffffffff;
        this.tabBackgroundRes = R.drawable.orders_background_tab;
        this.tabsContainer = new LinearLayout(context);
        this.tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT));
        this.addView(this.tabsContainer);

        // applyDimension scales by the screen density and the cast drops the fraction. For
        // example, at density 2.0, scrollOffset 52 becomes 104 px; at density 1.5, dividerWidth 1
        // becomes 1.5, stored as 1. Text size uses the sp unit, so the user's font scale applies.
        final DisplayMetrics dm = this.getResources().getDisplayMetrics();
        this.scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            this.scrollOffset, dm);
        this.indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            this.indicatorHeight, dm);
        this.underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            this.underlineHeight, dm);
        this.dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            this.dividerPadding, dm);
        this.tabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            this.tabPaddingLeftRight, dm);
        this.dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            this.dividerWidth, dm);
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            this.textSize, dm);

        // get system attrs (android:textSize and android:textColor)

        TypedArray a = context.obtainStyledAttributes(attrs, TEXT_ATTRS);

        // Values given in XML replace the pixel defaults; the defaults are used only when an
        // attribute is absent.
        this.textSize = a.getDimensionPixelSize(0, this.textSize);
        this.textColor = a.getColor(1, this.textColor);

        // Each TypedArray is recycled before the next obtainStyledAttributes call.
        a.recycle();

        // get custom attrs

        a = context.obtainStyledAttributes(attrs,
            StyleableAttrs.PagerSlidingTabStrip);

        // Each index reads the attribute at that position in StyleableAttrs.PagerSlidingTabStrip
        // into the field it is assigned to, falling back to the current value.
        this.indicatorColor =
            a.getColor(2, this.indicatorColor);
        this.underlineColor =
            a.getColor(10, this.underlineColor);
        this.dividerColor =
            a.getColor(0, this.dividerColor);
        this.indicatorHeight =
            a.getDimensionPixelSize(3, this.indicatorHeight);
        this.underlineHeight =
            a.getDimensionPixelSize(11, this.underlineHeight);
        this.dividerPadding =
            a.getDimensionPixelSize(1, this.dividerPadding);
        this.tabPaddingLeftRight =
            a.getDimensionPixelSize(7, this.tabPaddingLeftRight);
        this.tabBackgroundRes =
            a.getResourceId(6, this.tabBackgroundRes);
        this.shouldExpand =
            a.getBoolean(5, this.shouldExpand);
        this.scrollOffset =
            a.getDimensionPixelSize(4, this.scrollOffset);
        this.allCaps =
            a.getBoolean(9, this.allCaps);

        a.recycle();

        // The underline and the indicator share this paint; onDraw sets its color before each
        // rectangle.
        this.rectPaint = new Paint();
        this.rectPaint.setAntiAlias(true);
        this.rectPaint.setStyle(Paint.Style.FILL);

        this.dividerPaint = new Paint();
        this.dividerPaint.setAntiAlias(true);
        // The divider stroke uses dividerWidth as already converted to pixels.
        this.dividerPaint.setStrokeWidth(this.dividerWidth);

        // Two shared parameter objects. addTab picks one per tab based on shouldExpand; the
        // expanded one has width 0 and weight 1, so tabs split the strip's width evenly.
        this.defaultTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT);
        this.expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT,
            1.0f);

        if (this.locale == null) {
            // Falls back to the locale of the current configuration.
            this.locale = this.getResources().getConfiguration().locale;
        }
    }

    /**
     * Scrolls so the tab at position, moved right by offset pixels, sits scrollOffset pixels from
     * the left edge. For example, a tab with left 300, offset 50 and scrollOffset 104 scrolls to
     * 246.
     */
    public static void scrollToChild(PagerSlidingTabStrip pagerSlidingTabStrip, int position,
        int offset) {
        if (pagerSlidingTabStrip.tabCount == 0) {
            return;
        }

        int newScrollX = pagerSlidingTabStrip.tabsContainer.getChildAt(position).getLeft() + offset;
        // The only case with no adjustment is the first tab with no offset, which keeps that tab
        // flush with the left edge.
        if (position > 0 || offset > 0) {
            newScrollX -= pagerSlidingTabStrip.scrollOffset;
        }

        // Calls scrollTo only when the target differs from lastScrollX.
        if (newScrollX != pagerSlidingTabStrip.lastScrollX) {
            pagerSlidingTabStrip.lastScrollX = newScrollX;
            pagerSlidingTabStrip.scrollTo(newScrollX, 0);
        }
    }

    /**
     * Each click handler keeps its own position and selects that page, so tabs must be inserted at
     * the index of their page.
     */
    public final void addTab(final int position, View tabView) {
        tabViews.add(position, tabView);
        tabView.setFocusable(true);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                viewPager.setCurrentItem(position);
            }
        });

        // The layout params are chosen when the tab is added, so later changes to shouldExpand do
        // not reach tabs that already exist.
        tabsContainer.addView(tabView, position,
            this.shouldExpand ? this.expandedTabLayoutParams : this.defaultTabLayoutParams);
    }

    /**
     * Applies the background, side padding and pixel text size to the first tabCount children,
     * then highlights the current tab again, because this loop sets every text tab back to grey.
     */
    public final void updateTabStyles() {

        for (int i = 0; i < this.tabCount; i++) {
            View v = this.tabsContainer.getChildAt(i);
            v.setBackgroundResource(this.tabBackgroundRes);
            v.setPadding(this.tabPaddingLeftRight, 0, this.tabPaddingLeftRight, 0);

            if (v instanceof JLTextView) {
                JLTextView tab = (JLTextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
                // Text tabs get the grey500 color resource here; this method does not read the
                // textColor field.
                tab.setTextColor(ContextCompat.getColor(getContext(), R.color.grey500));
                // allCaps can only turn capitals on here; a tab is never switched back.
                if (this.allCaps) {
                    tab.setAllCaps(true);
                }
            }
        }
        selectTab(currentPosition);
    }

    /**
     * Gives the tab at position the black_text color and every other text tab grey500. ImageButton
     * tabs are left as they are.
     */
    public final void selectTab(int position) {
        for (int i = 0; i < this.tabCount; i++) {
            View v = this.tabsContainer.getChildAt(i);
            if (v instanceof JLTextView) {
                JLTextView tab = (JLTextView) v;

                if (i == position ){
                    tab.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                } else {
                    tab.setTextColor(ContextCompat.getColor(getContext(), R.color.grey500));
                }
            }
        }

    }

    public int getDividerColor() {
        return this.dividerColor;
    }

    public int getDividerPadding() {
        return this.dividerPadding;
    }

    public int getIndicatorColor() {
        return this.indicatorColor;
    }

    public int getIndicatorHeight() {
        return this.indicatorHeight;
    }

    public int getScrollOffset() {
        return this.scrollOffset;
    }

    public boolean getShouldExpand() {
        return this.shouldExpand;
    }

    public int getTabBackground() {
        return this.tabBackgroundRes;
    }

    public int getTabPaddingLeftRight() {
        return this.tabPaddingLeftRight;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public int getUnderlineColor() {
        return this.underlineColor;
    }

    public int getUnderlineHeight() {
        return this.underlineHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or before any tabs exist.
        if (this.isInEditMode() || this.tabCount == 0) {
            return;
        }

        final int height = this.getHeight();

        // draw underline

        this.rectPaint.setColor(this.underlineColor);
        // The underline spans the full width of the tab container along the bottom edge.
        canvas.drawRect(0, height - this.underlineHeight, this.tabsContainer.getWidth(), height,
            this.rectPaint);

        // draw indicator line

        this.rectPaint.setColor(this.indicatorColor);

        // default: line below current tab
        View currentTab = this.tabsContainer.getChildAt(this.currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();

        // if there is an offset, start interpolating left and right coordinates between current and next tab
        if (this.currentPositionOffset > 0f && this.currentPosition < this.tabCount - 1) {

            View nextTab = this.tabsContainer.getChildAt(this.currentPosition + 1);
            final float nextTabLeft = nextTab.getLeft();
            final float nextTabRight = nextTab.getRight();

            // Linear blend by offset. For example, with offset 0.25, current tab 0 to 100 and next
            // tab 100 to 220, the indicator runs from 25 to 130.
            lineLeft = (this.currentPositionOffset * nextTabLeft + (1f - this.currentPositionOffset)
                * lineLeft);
            lineRight = (this.currentPositionOffset * nextTabRight + (1f - this.currentPositionOffset)
                * lineRight);
        }

        canvas.drawRect(lineLeft, height - this.indicatorHeight, lineRight, height, this.rectPaint);

        // draw divider

        this.dividerPaint.setColor(this.dividerColor);
        // Draws tabCount minus 1 vertical lines at the right edge of every tab except the last,
        // inset by dividerPadding at the top and bottom.
        for (int i = 0; i < this.tabCount - 1; i++) {
            View tab = this.tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), this.dividerPadding, tab.getRight(), height - this.dividerPadding,
                this.dividerPaint);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // state must be the SavedState built by onSaveInstanceState. Only the position comes back;
        // the offset keeps its current value.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.currentPosition = savedState.currentPosition;
        // Requests a layout so the strip is laid out again with the restored position.
        this.requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPosition = this.currentPosition;
        return savedState;
    }

    /**
     * Does not restyle existing tabs; the value takes effect on the next updateTabStyles call.
     */
    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        this.invalidate();
    }

    public void setDividerColorResource(int resId) {
        this.dividerColor = this.getResources().getColor(resId);
        this.invalidate();
    }

    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = dividerPadding;
        this.invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        this.invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = this.getResources().getColor(resId);
        this.invalidate();
    }

    public void setIndicatorHeight(int indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
        this.invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setScrollOffset(int scrollOffsetPx) {
        this.scrollOffset = scrollOffsetPx;
        this.invalidate();
    }

    /**
     * Only requests a layout; existing tabs keep the layout params they were added with.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        this.requestLayout();
    }

    /**
     * Like setAllCaps, this takes effect only when updateTabStyles runs again.
     */
    public void setTabBackground(int resId) {
        this.tabBackgroundRes = resId;
    }

    /**
     * Restyles every tab straight away, which also highlights currentPosition again.
     */
    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPaddingLeftRight = paddingPx;
        this.updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        this.textColor = this.getResources().getColor(resId);
        this.updateTabStyles();
    }

    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        this.updateTabStyles();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        this.invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = this.getResources().getColor(resId);
        this.invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        this.invalidate();
    }

    /**
     * The pager must already have an adapter; otherwise this throws after the pager has been
     * stored in viewPager.
     */
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;

        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        pager.addOnPageChangeListener(this.pageListener);

        // Removes any earlier tabs so the strip matches the adapter's current page count.
        this.tabsContainer.removeAllViews();
        this.tabViews.clear();

        this.tabCount = this.viewPager.getAdapter().getCount();
        View tabView;
        for (int i = 0; i < this.tabCount; i++) {

            // The adapter type decides the tab kind for every page: icons when it implements
            // TabIconProvider, text otherwise.
            if (this.viewPager.getAdapter() instanceof TabIconProvider) {
                int iconResId = ((TabIconProvider) this.viewPager.getAdapter())
                    .getPageIconResId(i);
                tabView = new ImageButton(this.getContext());
                ((ImageButton) tabView).setImageResource(iconResId);
            } else {
                CharSequence title = this.viewPager.getAdapter().getPageTitle(i);
                JLTextView textTab = (JLTextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.kd_tab_text, null);
                // getPageTitle must return non-null; a null title throws NullPointerException at
                // toString.
                textTab.setText(title.toString());
                textTab.setGravity(Gravity.CENTER);
                textTab.setSingleLine();
                textTab.setTextColor(ContextCompat.getColor(getContext(), R.color.grey500));
                tabView = textTab;
            }

            this.addTab(i, tabView);
        }

        // Styling runs after all tabs are added, because it loops over tabCount children.
        this.updateTabStyles();

        // Registers a TabLayoutListener built from this strip to react to global layout passes.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutListener(this));
    }

    /**
     * Keeps the strip in step with the pager, then passes each callback on to the optional
     * external listener.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, final float positionOffset, int positionOffsetPixels) {
            PagerSlidingTabStrip.this.currentPosition = position;
            PagerSlidingTabStrip.this.currentPositionOffset = positionOffset;

            View selectedTab = PagerSlidingTabStrip.this.tabsContainer.getChildAt(position);
            // Scroll distance within the current tab. For example, a 200 px tab at offset 0.5
            // gives 100, so the strip follows the swipe halfway across that tab.
            int extraOffset = (int) (selectedTab.getWidth() * positionOffset);

            PagerSlidingTabStrip.scrollToChild(PagerSlidingTabStrip.this, position, extraOffset);

            // Redraws so onDraw moves the indicator to the new offset.
            PagerSlidingTabStrip.this.invalidate();

            if (PagerSlidingTabStrip.this.pageChangeListener != null) {
                PagerSlidingTabStrip.this.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (PagerSlidingTabStrip.this.pageChangeListener != null) {
                PagerSlidingTabStrip.this.pageChangeListener.onPageSelected(position);
            }
            // The external listener is notified first, then the new page's tab is highlighted.
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling stops, snaps to the pager's current item with no offset, so any
            // leftover scroll offset is dropped.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                PagerSlidingTabStrip.scrollToChild(PagerSlidingTabStrip.this,
                    PagerSlidingTabStrip.this.viewPager.getCurrentItem(), 0);
            }

            if (PagerSlidingTabStrip.this.pageChangeListener != null) {
                PagerSlidingTabStrip.this.pageChangeListener.onPageScrollStateChanged(state);
            }
        }

    }

    /**
     * Adds the current tab position to the scroll view's saved state.
     */
    public static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public int currentPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the values back in the order writeToParcel wrote them: the superclass state first,
         * then the position.
         */
        private SavedState(Parcel in) {
            super(in);
            this.currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.currentPosition);
        }
    }
}
