package com.renlelio.android.customer;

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
   * Builds new mapper instances on every call and caches nothing. The capacity of 2 equals the
   * number of entries added, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> getDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renlelio.android.core.DataBinderMapperImpl());
    return result;
  }
}
