/*
 * Renders a done button for FooterItem entries in a delegated list. Each bind sets a click
 * listener on the button that calls the holder's onButtonClicked. That method forwards to the
 * delegate's OnDoneListener, which the inner holder class reads from the enclosing delegate.
 */
package com.renlelio.android.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;

import shop.android.app.core.adapter.delegate.ItemAdapterDelegate;
import shop.android.app.home.footer.FooterItem;

import java.util.List;

/**
 * Delegate to show the done button when the user has finished
 * their love list selection.
 *
 */
public class DoneFooterDelegate extends ItemAdapterDelegate {
  public OnDoneListener listener;
  public DoneFooterDelegate(OnDoneListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean isForViewType(Object items, int position) {
    // Claims a position only when its item is a FooterItem.
    return ((List) items).get(position) instanceof FooterItem;
  }

  @Override
  public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder,
            List payloads) {
    DoneFooterViewHolder doneFooterViewHolder = (DoneFooterViewHolder) holder;
    FooterItem footerItem = ((List<FooterItem>) items).get(position);
    // The listener is set on every bind so a recycled holder keeps its button wired; the clicked
    // view is passed on but not used.
    doneFooterViewHolder.donefooterButton.setOnClickListener(v -> {
      doneFooterViewHolder.onButtonClicked(v);
    });
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

    return new DoneFooterViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_done_footer, parent, false));

  }

  public class DoneFooterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.done_footer_button)
    public Button donefooterButton;

    public DoneFooterViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }

    public void onButtonClicked(View button) {
      listener.onDone();
    }
  }

  public interface OnDoneListener {
    void onDone();
  }
}
