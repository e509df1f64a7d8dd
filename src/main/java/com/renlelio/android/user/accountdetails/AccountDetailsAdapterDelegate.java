/*
 * Shows every account-details list entry except the FPA switch as a clickable text row. The items
 * are string resource ids. isForViewType claims any id other than R.string.fpa_switch_text, so
 * this delegate and the FPA delegate split the list between them. Binding shows the text for the
 * id and reports the same id to the listener on a click.
 */
package com.renlelio.android.user.accountdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

import app.main.core.base.list.delegate.ListItemDelegate;

import java.util.List;

public class AccountDetailsAdapterDelegate extends ListItemDelegate {

    public ItemClickListener listener;

    public AccountDetailsAdapterDelegate(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // The items must be a List of Integer resource ids; anything else fails at the cast or
        // when unboxing.
        List<Integer> detailItems = (List<Integer>) items;
        return detailItems.get(position) != R.string.fpa_switch_text;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_account_detail, parent, false);
        return new AccountDetails(view);
    }

    @Override
    public void onBindViewHolder(Object items, int position,
                                RecyclerView.ViewHolder holder,
                                List payloads) {
        List<Integer> detailItems = (List<Integer>) items;
        // The lambda captures this value, not the position, so a click reports the row's own id
        // even if positions shift later.
        int detail = detailItems.get(position);
        AccountDetails detailsHolder = (AccountDetails) holder;
        // The int overload of setText loads the string resource for that id.
        detailsHolder.textView.setText(detail);
        detailsHolder.constraintLayout.setOnClickListener(v -> listener.onItemClick(detail));
    }

    public static class AccountDetails extends RecyclerView.ViewHolder {
        @BindView
        public ConstraintLayout constraintLayout;
        @BindView
        public JLTextView textView;

        public AccountDetails(View v) {
            super(v);
            // Fills the annotated fields through the matching binding class.
            ButterKnife.bind(this, v);
        }
    }

    public interface ItemClickListener {

        void onItemClick(int detail);

    }
}
