/*
 * Copies R.integer.columns_count into the fragment's columnsCount; it binds no views, so unbind
 * has nothing to clear.
 */
package com.renlelio.android.search.range;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.renlelio.android.R;

public class ProductRangeFragment_ViewBinding implements Unbinder {
  @Deprecated
  public ProductRangeFragment_ViewBinding(ProductRangeFragment target, View source) {
    Context context = source.getContext();
    Resources res = context.getResources();
    target.columnsCount = res.getInteger(R.integer.columns_count);
  }

  @Override public void unbind() {
  }
}
