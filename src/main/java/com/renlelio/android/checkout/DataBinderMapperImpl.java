/*
 * Supplies no bindings directly, returning null or 0 from every lookup method. collectDependencies
 * gathers eight mappers: the base-adapters one, then basket, core, dialog, product_common,
 * sign_in, ui and wishlist_basket_common in package-name order.
 */
package com.renlelio.android.checkout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  static {
    new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * 0 is returned for any tag, since the argument is unused.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 equals the eight adds below; the list of new instances is built afresh on every
    // call rather than cached.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renlelio.android.basket.DataBinderMapperImpl());
    result.add(new com.renlelio.android.core.DataBinderMapperImpl());
    result.add(new com.renlelio.android.dialog.DataBinderMapperImpl());
    result.add(new com.renlelio.android.product_common.DataBinderMapperImpl());
    result.add(new com.renlelio.android.sign_in.DataBinderMapperImpl());
    result.add(new com.renlelio.android.ui.DataBinderMapperImpl());
    result.add(new com.renlelio.android.wishlist_basket_common.DataBinderMapperImpl());
    return result;
  }
}
