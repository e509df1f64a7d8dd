/*
 * Resolves no layouts itself: each lookup override answers null or 0, whatever id or tag it is
 * given. getDependencies hands data binding a new list of six mappers on every call, in this
 * order: base adapters, core, product_common, store, store_reservation and ui.
 */
package com.renlelio.android.instore;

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

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  public DataBinderMapperImpl() {
  }
  @Override
  public List<DataBinderMapper> getDependencies() {
    // Capacity 6 matches the six adds. The list and its mappers are newly created on each call, so
    // callers never share them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renlelio.android.core.DataBinderMapperImpl());
    result.add(new com.renlelio.android.product_common.DataBinderMapperImpl());
    result.add(new com.renlelio.android.store.DataBinderMapperImpl());
    result.add(new com.renlelio.android.store_reservation.DataBinderMapperImpl());
    result.add(new com.renlelio.android.ui.DataBinderMapperImpl());
    return result;
  }
}
