/*
 * Shows the list entry whose resource id is R.string.fpa_switch_text as a switch row. The checked
 * state is one flag on the delegate, set from outside and applied on every bind. Each toggle by
 * the user is forwarded to the listener.
 */
package com.renlelio.android.user.accountdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLSwitch;

import app.main.core.base.list.delegate.ListItemDelegate;

import java.util.List;

public class AccountDetailsFPADelegate extends ListItemDelegate  {

    public CheckedListener listener;

    /**
     * Shared by every switch row this delegate binds, so the list must be rebound before a change
     * shows.
     */
    public boolean checked = false;

    public AccountDetailsFPADelegate(CheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        List<Integer> detailItems = (List<Integer>) items;
        // The counterpart of the plain row delegate, which claims every other id.
        return detailItems.get(position) == R.string.fpa_switch_text;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_account_detail_switch, parent, false);
        return new FpaDetails(view);
    }

    @Override
    public void onBindViewHolder(Object items, int position,
                                RecyclerView.ViewHolder holder,
                                List payloads) {
        List<Integer> detailItems = (List<Integer>) items;
        FpaDetails detailsHolder = (FpaDetails) holder;
        JLSwitch switchCompat = detailsHolder.switchCompat;

        // The state comes from the delegate's flag, not from the item.
        switchCompat.setChecked(this.checked);

        // Attached after setChecked, so the state set by this bind is not reported through the
        // listener created here.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            listener.onCheckedChanged(isChecked);
        });
    }

    public static class FpaDetails extends RecyclerView.ViewHolder {
        @BindView
        public JLSwitch switchCompat;

        public FpaDetails(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public interface CheckedListener {

        void onCheckedChanged(boolean checked);

    }
}
