package com.renlelio.android.membershipcard;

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
   * Includes the customer mapper, whose own list repeats the base-adapters and core mappers that
   * are also added here directly. The capacity of 5 matches the entries.
   */
  @Override
  public List<DataBinderMapper> getDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renlelio.android.account.DataBinderMapperImpl());
    result.add(new com.renlelio.android.core.DataBinderMapperImpl());
    result.add(new com.renlelio.android.customer.DataBinderMapperImpl());
    result.add(new com.renlelio.android.ui.DataBinderMapperImpl());
    return result;
  }
}
