/*
 * Renders the sort bar of the orders list, marking which column the list is sorted by and in which
 * direction. The delegate holds the current SortOrder and one click listener. Each bind reads the
 * order, shows an up or down chevron beside the date or total button, hides the other column's
 * icon, and attaches the listener to both buttons. To change the indicator, a caller assigns
 * sortOrder and has the row bound again.
 */
package com.renlelio.android.user.kitchen.member.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;

import app.core.base.common.data.sort.SortOrder;
import app.core.base.common.list.delegate.AdapterItemDelegate;
import app.core.base.common.list.model.Address;

import java.util.List;

public class KDSortItemDelegate extends AdapterItemDelegate {
    public View.OnClickListener sortClickListener;
    /**
     * Mutable and read at every bind. A null value makes the switch throw NullPointerException.
     */
    public SortOrder sortOrder;
    public final static String TAG = KDSortItemDelegate.class.getName();

    public KDSortItemDelegate(SortOrder sortOrder, View.OnClickListener sortClickListener) {
        super(TAG);
        this.sortOrder = sortOrder;
        this.sortClickListener = sortClickListener;
    }

    @Override
    public void onBindViewHolder(List<Address> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        KDSortItem kdSortItem = (KDSortItem) holder;
        // A constant not listed below matches no case and leaves both icons as they were.
        switch (sortOrder) {
            case DATE_DESC:
                kdSortItem.sortByDateIV.setImageResource(R.drawable.ic_kd_down_chevron);
                // INVISIBLE rather than GONE keeps the hidden icon's space in the layout.
                kdSortItem.sortByTotalIV.setVisibility(View.INVISIBLE);
                kdSortItem.sortByDateIV.setVisibility(View.VISIBLE);
                break;
            // For example, DATE_ASC shows the up chevron next to date and hides the total icon;
            // the TOTAL cases mirror this for the total column.
            case DATE_ASC:
                kdSortItem.sortByDateIV.setImageResource(R.drawable.ic_kd_up_chevron);
                kdSortItem.sortByTotalIV.setVisibility(View.INVISIBLE);
                kdSortItem.sortByDateIV.setVisibility(View.VISIBLE);
                break;
            case TOTAL_ASC:
                kdSortItem.sortByTotalIV.setImageResource(R.drawable.ic_kd_up_chevron);
                kdSortItem.sortByDateIV.setVisibility(View.INVISIBLE);
                kdSortItem.sortByTotalIV.setVisibility(View.VISIBLE);
                break;
            case TOTAL_DESC:
                kdSortItem.sortByTotalIV.setImageResource(R.drawable.ic_kd_down_chevron);
                kdSortItem.sortByDateIV.setVisibility(View.INVISIBLE);
                kdSortItem.sortByTotalIV.setVisibility(View.VISIBLE);
                break;
        }
        // One listener serves both buttons. It receives the clicked view, so that view is the only
        // way it can tell date from total.
        kdSortItem.sortByDate.setOnClickListener(sortClickListener);
        kdSortItem.sortByTotal.setOnClickListener(sortClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflate(parent, R.layout.sort_orders_bar);
        // Stores the gutter size in whole pixels (getDimensionPixelOffset truncates) as a tag
        // under the divider_margin_kd key, for code that reads that key.
        view.setTag(R.id.divider_margin_kd, parent.getResources().getDimensionPixelOffset(R.dimen.gutter));
        return new KDSortItem(view);
    }

    public static class KDSortItem extends RecyclerView.ViewHolder {
        @BindView(R.id.sort_by_date) public ConstraintLayout sortByDate;
        @BindView(R.id.sort_by_total) public ConstraintLayout sortByTotal;
        @BindView(R.id.iv_sort_date) public ImageView sortByDateIV;
        @BindView(R.id.iv_sort_total) public ImageView sortByTotalIV;

        public KDSortItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
