/*
 * Binds selectable department rows in a delegated list and tracks which ones are picked. Each
 * row's checkbox and font weight come from the shared checkedStates array, indexed by adapter
 * position. A click on the row toggles that entry, adds or removes the department index in the
 * shared selectedIds set, and passes the whole set to the SelectionListener. The caller supplies
 * the array and set and they are changed in place, so the caller sees every toggle; the array must
 * be at least as long as the list.
 */
package com.renlelio.android.home.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.model.TopProductsAreas;

import shop.android.app.core.adapter.delegate.ItemAdapterDelegate;
import shop.android.app.ui.font.FontHolder;

import java.util.List;
import java.util.Set;

/**
 * Delegate to show the items of the favourite department categories
 * that the user can select from.
 */
public class CategoryItemDelegate extends ItemAdapterDelegate {
  public boolean[] checkedStates;
  public SelectionListener listener;
  public Set<Long> selectedIds;

  public CategoryItemDelegate(SelectionListener listener, Set<Long> selectedIds,
                              boolean[] checkStates) {
    this.listener = listener;
    this.selectedIds = selectedIds;
    this.checkedStates = checkStates;
  }

  @Override
  public boolean isForViewType(Object items, int position) {
    return ((List) items).get(position) instanceof TopProductsAreas;
  }

  @Override
  public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder,
                     List payloads) {
    CategoryItemViewHolder categoryItemViewHolder = (CategoryItemViewHolder) holder;
    final TopProductsAreas dept = (TopProductsAreas) ((List) items).get(position);
    // The first row has no divider above it; every later row shows one.
    categoryItemViewHolder.itemLoveDivider.setVisibility(
        categoryItemViewHolder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE
    );

    categoryItemViewHolder.checkBox
        .setChecked(checkedStates[categoryItemViewHolder.getAdapterPosition()]);
    // Checked rows use the bold typeface and unchecked rows the regular one, matching what
    // onItemClicked sets after a toggle.
    Typeface tf = checkedStates[categoryItemViewHolder.getAdapterPosition()] ?
        FontHolder.getInstance(JLApplication.appContext).bold :
        FontHolder.getInstance(JLApplication.appContext).regular;

    categoryItemViewHolder.textDepartments.setTypeface(tf);

    categoryItemViewHolder.textDepartments.setText(dept.getTitle());
    // The listener is set again on each bind so a recycled holder reports the department it now
    // shows.
    holder.itemView.setOnClickListener(v ->
        categoryItemViewHolder.onItemClicked(dept, v)
    );
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

    return new CategoryItemViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_dialog_love, parent, false));

  }

  public interface SelectionListener {
    void onSelectionChanged(Set<Long> selectedCount);
  }

  public class CategoryItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.checkbox_love) public CheckBox checkBox;
    @BindView(R.id.item_love_departments) public TextView textDepartments;
    @BindView(R.id.item_love_divider) public View itemLoveDivider;
    public CategoryItemViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    public void onItemClicked(TopProductsAreas dept, View view) {
      int position = getAdapterPosition();
      // A holder that is being removed or is not yet laid out has no position, and indexing the
      // array with it would fail.
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      boolean selected = checkBox.isChecked();
      checkBox.setChecked(!selected);
      // Checkbox, array and id set are flipped together so a later rebind of this position shows
      // the same state.
      checkedStates[position] = !selected;
      if (!selected) {
        selectedIds.add(dept.getIndex());
      } else {
        selectedIds.remove(dept.getIndex());
      }
      textDepartments.setTypeface(selected ?
          FontHolder.getInstance(view.getContext()).regular :
          FontHolder.getInstance(view.getContext()).bold);
      listener.onSelectionChanged(selectedIds);
    }


  }
}
