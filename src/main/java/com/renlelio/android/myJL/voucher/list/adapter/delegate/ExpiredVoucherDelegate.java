/*
 * Renders expired vouchers in the list. isForViewType claims a position whose item is a Voucher
 * that is not active, onCreateViewHolder inflates item_voucher, and onBindViewHolder hands the
 * voucher, remove listener, placeholder and image loader to ViewHolder.bind. bind sets the status
 * indicators and title, routes clicks on the remove icon to ExpiredVoucherListener, and loads the
 * voucher image through ImageLoader with a circle transform and a dimming transform.
 */
package com.renlelio.android.myJL.voucher.list.adapter.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.core.db.entities.Voucher;
import com.renlelio.android.myJL.voucher.widget.VoucherStateView;

import app.android.base.core.image.ImageLoader;
import app.android.base.core.image.transform.CircleTransform;
import app.android.base.core.image.transform.DimTransform;
import app.android.base.core.list.delegate.ItemDelegate;
import app.android.base.core.list.delegate.model.ListItem;
import h.k.a.d.d.o.g;
import h.p.b.e0;
import h.p.b.x_2;

import java.util.Arrays;
import java.util.List;

/**
 * A delegate providing the expired voucher items of the voucher list.
 */

public class ExpiredVoucherDelegate extends ItemDelegate {
    public final Context context;
    /**
     * Receives the voucher of the row whose remove icon was clicked.
     */
    public final ExpiredVoucherListener removeListener;
    public final ImageLoader imageLoader;
    /**
     * Unlike the other fields this one is not final. Its value is read on each bind, so a change
     * shows up only on rows bound afterwards.
     */
    public Drawable placeholder;

    public ExpiredVoucherDelegate(Context context, ExpiredVoucherListener removeListener, Drawable placeholder, ImageLoader imageLoader) {
        this.context = context;
        this.removeListener = removeListener;
        this.placeholder = placeholder;
        this.imageLoader = imageLoader;
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        ListItem item = ((List<ListItem>) items).get(position);
        // Active vouchers and items that are not Vouchers are not claimed here.
        return (item instanceof Voucher) && !((Voucher) item).isActive();
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        ListItem item = ((List<ListItem>) items).get(position);
        ExpiredVoucherDelegate.ViewHolder vh = (ExpiredVoucherDelegate.ViewHolder) holder;
        vh.bind((Voucher) item, removeListener, placeholder, imageLoader);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(context)
                .inflate
                        (R.layout.item_voucher, viewGroup,
                                false);
        return new ExpiredVoucherDelegate.ViewHolder(view);
    }

    public interface ExpiredVoucherListener {
        void onRemoveExpired(Voucher voucher);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        public ImageView voucherImage;
        @BindView
        public VoucherStateView voucherStateView;
        @BindView
        public TextView voucherTitle;
        @BindView
        public ImageView removeVoucher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // This runs once per holder, not once per bind, so bind never changes the icon's
            // visibility or the title colour.
            removeVoucher.setVisibility(View.GONE);
            // Sets the title colour from the value returned for R.color.black_text and the row's
            // context.
            voucherTitle.setTextColor(s.j.e.a.b(itemView.getContext(), R.color.black_text));
        }

        void bind(
                final Voucher voucher,
                final ExpiredVoucherListener removeListener,
                final Drawable imagePlaceholder,
                final ImageLoader imageLoader) {


            voucherStateView.setStatusIndicators(voucher);
            Spanned spanCreator = g.T(voucher.getTitle());
            Spanned title = spanCreator;
            voucherTitle.setText(title);

            // The listener is replaced on every bind, so a recycled holder reports the voucher it
            // shows now rather than the one it showed before.
            removeVoucher.setOnClickListener(view -> {
                onRemoveClick(removeListener, voucher, view);
            });

            x_2 builder = imageLoader.load(voucher.getImage());
            builder.c_3 = true;
            builder.a();
            // DimTransform gets 0.3f and is listed after CircleTransform. The same
            // imagePlaceholder is then handed to two separate builder calls before the last call
            // targets voucherImage.
            builder.i(Arrays.asList(new e0[]{new CircleTransform(), new DimTransform(0.3f)}));
            builder.h(imagePlaceholder);
            builder.c(imagePlaceholder);
            builder.f(voucherImage, null);
        }

        public static void onRemoveClick(
                ExpiredVoucherListener listener,
                Voucher voucher, View view) {
            listener.onRemoveExpired(voucher);
        }

    }
}
