/*
 * Lays items out in a line and forces every child to one width, computed once from the display
 * width, the gutter dimension and a column count. All three ways of creating layout params set
 * that width, so item widths from XML are overridden.
 */
package com.renlelio.android.basket;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelio.android.R;

/**
 * A linear layout manager that gives every item the same width, so that the
 * given number of columns plus a third of the next item fit across the screen.
 */
public class CustomLayoutManager extends LinearLayoutManager {

  /**
   * Read from R.dimen.gutter and subtracted twice from the display width.
   */
  public final int gutterWidth;
  public final int itemWidth;

  public CustomLayoutManager(Context context, int orientation, int columns, boolean reverseLayout) {
    super(context, orientation, reverseLayout);

    this.gutterWidth = (int) context.getResources().getDimension(R.dimen.gutter);

    Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);

    // Example: a 1080 px display, a 16 px gutter and 2 columns give (1080 - 32) / 2.33, about
    // 449.8, truncated to 449, so two items and a third of another fit. The width is fixed at
    // construction.
    this.itemWidth = (int) ((size.x - gutterWidth * 2) / (columns + (double) 0.33f));
  }

  @Override
  public RecyclerView.LayoutParams generateDefaultLayoutParams() {
    RecyclerView.LayoutParams layoutParams = super.generateDefaultLayoutParams();
    // Each generator sets the same width, so items created from defaults, from XML or from other
    // params all match.
    layoutParams.width = itemWidth;
    return layoutParams;
  }

  @Override
  public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(c, attrs);
    layoutParams.width = itemWidth;
    return layoutParams;
  }

  @Override
  public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
    RecyclerView.LayoutParams params = super.generateLayoutParams(lp);
    params.width = itemWidth;
    return params;
  }

}
