package com.renlelio.android.dialog;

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
   * Builds new mapper instances on every call. The capacity of 3 equals the number of entries
   * added, so adding a module means raising it.
   */
  @Override
  public List<DataBinderMapper> getDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renlelio.android.core.DataBinderMapperImpl());
    result.add(new com.renlelio.android.ui.DataBinderMapperImpl());
    return result;
  }
}
