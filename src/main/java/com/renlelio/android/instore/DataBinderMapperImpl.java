package com.renlelio.android.instore;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  static {
    new SparseIntArray(0);
  }

  public DataBinderMapperImpl() {
  }
  /**
   * Each call allocates a fresh list and fresh mappers. The initial capacity of 6 equals the six
   * entries below, so the list is filled without growing.
   */
  @Override
  public List<DataBinderMapper> getDependencies() {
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
