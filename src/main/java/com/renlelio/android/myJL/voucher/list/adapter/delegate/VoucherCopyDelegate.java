/*
 * Renders VoucherCopy text rows. isForViewType claims VoucherCopy items, onCreateViewHolder
 * inflates item_voucher_copy, and onBindViewHolder chooses between two kinds of text. A welcome
 * copy shows a formatted welcome message in which the inserted header phrase is wrapped in a
 * ButtonSizeSpan. Any other copy shows its title after passing it through g.T.
 */
package com.renlelio.android.myJL.voucher.list.adapter.delegate;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.voucher.VoucherCopy;

import app.android.base.core.list.delegate.ItemDelegate;
import app.android.base.core.list.delegate.model.ListItem;
import app.android.base.text.ButtonSizeSpan;
import h.k.a.d.d.o.g;

import java.util.List;

/**
 * A delegate providing the copy text items of the voucher list.
 */

public class VoucherCopyDelegate extends ItemDelegate {
    public final Context context;

    public VoucherCopyDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        ListItem item = ((List<ListItem>) items).get(position);
        return item instanceof VoucherCopy;
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        ListItem item = ((List<ListItem>) items).get(position);
        VoucherCopyDelegate.ViewHolder vh = (VoucherCopyDelegate.ViewHolder) holder;
        VoucherCopy voucherCopy = (VoucherCopy) item;
        if (voucherCopy.isWelcome()) {
            TextView voucherCopyText = vh.voucherCopyText;

            Context context = vh.itemView.getContext();
            String action = vh.itemView.getContext().getString(R.string.welcome_to_voucher_header);
            // The header string is both inserted as the format argument and searched for
            // afterwards, so the span covers the inserted phrase.
            String voucherCopyAction = context.getString(R.string.welcome_to_voucher_can_be_paperless, action);
            CharSequence text = voucherCopyAction;
            String linkText = action;

            // indexOf finds the first match, so if the same words occur earlier in the template
            // the span lands there. With no match it returns -1, and setSpan rejects the negative
            // start with an exception.
            int startIndexOfLink = voucherCopyAction.indexOf(linkText);
            SpannableString spanString = new SpannableString(text);
            Resources resources = context.getResources();

            // getDimension returns a float and the cast drops the fraction; for example, 40.7 px
            // becomes 40.
            Object span =
                    new ButtonSizeSpan((int) resources.getDimension(R.dimen.action_voucher_button_size));

            // For example, a 12-character phrase found at index 30 gets the span over 30 to 42.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            spanString.setSpan(span, startIndexOfLink, startIndexOfLink + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = spanString;
            voucherCopyText.setText(text);
        } else {
            TextView voucherCopyText = vh.voucherCopyText;
            Spanned spanCreator = g.T(voucherCopy.getTitle());
            Spanned title = spanCreator;
            voucherCopyText.setText(title);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(context)
                .inflate
                        (R.layout.item_voucher_copy, viewGroup,
                                false);
        return new VoucherCopyDelegate.ViewHolder(view);
    }


    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        public TextView voucherCopyText;

        public ViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }
    }
}
