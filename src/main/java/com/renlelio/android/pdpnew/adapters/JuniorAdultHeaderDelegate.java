/*
 * Handles the size-header rows of a delegating RecyclerView adapter. It claims any list item that
 * is a SizeHeaderModel, inflates the header layout for it, and writes the model's title into the
 * bound TextView.
 */
package com.renlelio.android.pdpnew.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.product_info.SizeHeaderModel;

import app.core.main.common.adapter.delegate.AdapterDelegate;

import java.util.List;

public class JuniorAdultHeaderDelegate extends AdapterDelegate {
  @Override
  public boolean isForViewType(Object items, int position) {
    // items is the host adapter's item list, passed untyped; position must be a valid index into
    // it.
    return ((List) items).get(position) instanceof SizeHeaderModel;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new JuniorAdultHeaderViewHolder(
            LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_junior_adult_header, parent, false)
    );
  }

  @Override
  public void onBindViewHolder(Object items,
          int position,
          RecyclerView.ViewHolder holder,
          List payloads) {
    // The cast holds only because the host binds positions this delegate claimed in isForViewType.
    // payloads are ignored, so every bind rewrites the whole title.
    SizeHeaderModel headerModel = (SizeHeaderModel) ((List) items).get(position);
    JuniorAdultHeaderViewHolder headerViewHolder = (JuniorAdultHeaderViewHolder) holder;
    headerViewHolder.header.setText(headerModel.getTitle());
  }

  public static class JuniorAdultHeaderViewHolder extends
                                                  RecyclerView.ViewHolder {
    @BindView(R.id.tv_junior_adult)
    public TextView header;

    public JuniorAdultHeaderViewHolder(View itemView) {
      super(itemView);
      // Fills header from the inflated view; this must happen before any bind.
      ButterKnife.bind(this, itemView);
    }
  }
}
