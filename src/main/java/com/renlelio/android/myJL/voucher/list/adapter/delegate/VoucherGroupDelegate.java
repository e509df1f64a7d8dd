/*
 * Renders the ExpiredVoucherHeader item as a collapsible group row from item_voucher_group.
 * Binding shows the empty-state view for an empty header and sets the plus icon's angle and the
 * dropdown's activated flag from the expanded state. A click animates the icon and reports the
 * toggle with the row's adapter position through the fragment's callbacks, which own the expanded
 * state.
 */
package com.renlelio.android.myJL.voucher.list.adapter.delegate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.voucher.ExpiredVoucherHeader;
import com.renlelio.android.myJL.voucher.list.MyJLVoucherListFragment.VoucherListCallbacks;

import internal.app.common.core.list.delegate.AdapterDelegate;
import internal.app.common.core.list.delegate.item.ListItem;

import java.util.List;

public class VoucherGroupDelegate extends AdapterDelegate {

  public final Context context;
  /**
   * GroupToggleListener declares no methods; the click handler casts it to VoucherListCallbacks to
   * call onGroupToggled.
   */
  public final GroupToggleListener listener;

  public VoucherGroupDelegate(Context context, GroupToggleListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /**
   * Packs both header flags under "is_empty" and "is_expanded".
   */
  public static Bundle createArguments(ExpiredVoucherHeader header) {
    Bundle args = new Bundle();
    args.putBoolean("is_empty", header.isEmpty());
    args.putBoolean("is_expanded", header.isExpanded());
    return args;
  }

  @Override
  public boolean isForViewType(Object items, int i) {
    ListItem item = (ListItem) ((List) items).get(i);
    return item instanceof ExpiredVoucherHeader;
  }

  @Override
  public void onBindViewHolder(Object items, int i, RecyclerView.ViewHolder holder, List list) {
    // Payloads are ignored, so every bind is a full rebind of the header.
    ListItem item = ((List<ListItem>) items).get(i);
    ((ViewHolder) holder).bind(listener, (ExpiredVoucherHeader) item);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.item_voucher_group, parent, false);
    return new ViewHolder(view);
  }

  public static final class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.empty_state)
    public View emptyStateView;
    @BindView(R.id.category_dropdown)
    public TextView categoryDropdown;
    @BindView(R.id.img_category_plus)
    public ImageView categoryPlus;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(GroupToggleListener listener, ExpiredVoucherHeader header) {
      bindEmptyState(header.isEmpty());
      bindCategory(listener, header);
    }

    public void bindCategory(GroupToggleListener listener, ExpiredVoucherHeader header) {
      boolean isExpanded = header.isExpanded();
      // 45 degrees when expanded, 0 when collapsed; rotatePlus animates between the same two
      // angles.
      categoryPlus.setRotation(isExpanded ? 45.0F : 0.0F);
      // Activated means collapsed, and the click handler reads this flag to pick the angle to
      // animate to.
      categoryDropdown.setActivated(!isExpanded);
      categoryDropdown.setOnClickListener(view -> onCategoryClick(listener, header, view));
    }

    public final void rotatePlus(boolean isExpanded) {
      categoryPlus.animate().rotation(isExpanded ? 45 : 0);
    }

    public void onCategoryClick(GroupToggleListener listener, ExpiredVoucherHeader header,
        View view) {
      // Animates toward the state the toggle will produce: a collapsed header has an activated
      // dropdown, so the icon turns to 45 degrees.
      rotatePlus(view.isActivated());
      // RecyclerView returns NO_POSITION (-1) while the holder is being removed or moved, and that
      // value is passed on unchanged.
      int position = getAdapterPosition();
      ((VoucherListCallbacks) listener).onGroupToggled(header, position);
    }

    public void bindEmptyState(boolean isEmpty) {
      emptyStateView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
  }

  public interface GroupToggleListener {
  }
}
