/*
 * Renders active vouchers in a mixed RecyclerView list as rows built from item_voucher.
 * onCreateViewHolder inflates the row and lets ButterKnife fill the holder's view fields.
 * onBindViewHolder does a full bind when no payloads are given: state indicator, styled title,
 * main image, optional reward logo and a click handler that opens the voucher through the list
 * fragment's router. With payloads it only refreshes the state indicator.
 */
package com.renlelio.android.myJL.voucher.list.adapter.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.text.LineBreaker;
import android.os.Bundle;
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
import com.renlelio.android.myJL.voucher.list.MyJLVoucherListFragment.VoucherListCallbacks;
import com.renlelio.android.myJL.voucher.widget.VoucherStateView;

import h.k.a.d.d.o.g;
import h.p.b.x_2;

import internal.app.common.core.image.ImageLoader;
import internal.app.common.core.list.delegate.AdapterDelegate;
import internal.app.common.core.list.delegate.item.ListItem;
import internal.app.common.core.util.click.OnItemClickListener;
import internal.app.common.feature.voucher.list.VouchersRouter;
import internal.app.common.feature.voucher.list.adapter.callback.RewardLogoCallback;

import java.util.List;

public class VoucherDelegate extends AdapterDelegate {

  public final Context context;
  public final OnItemClickListener<Voucher> voucherListener;
  public final ImageLoader imageLoader;
  /**
   * Passed to every full bind and used by the main image request; it is not used for the reward
   * logo.
   */
  public Drawable placeholder;

  public VoucherDelegate(Context context, OnItemClickListener<Voucher> voucherListener,
      Drawable placeholder, ImageLoader imageLoader) {
    this.context = context;
    this.voucherListener = voucherListener;
    this.placeholder = placeholder;
    this.imageLoader = imageLoader;
  }

  /**
   * Stores the voucher's entered date as epoch milliseconds under "entered_date"; a voucher with
   * no entered date throws a NullPointerException here.
   */
  public static Bundle createArguments(Voucher voucher) {
    Bundle args = new Bundle();
    args.putLong("entered_date", voucher.getEnteredDate().getTime());
    return args;
  }

  @Override
  public boolean isForViewType(Object items, int i) {
    // The items object is expected to be a List of ListItem; any other type fails the cast.
    ListItem item = ((List<ListItem>) items).get(i);
    // Only active vouchers are claimed, so an inactive voucher at this position returns false.
    return item instanceof Voucher && ((Voucher) item).isActive();
  }

  @Override
  public void onBindViewHolder(Object items, int i, RecyclerView.ViewHolder holder, List list) {
    ListItem item = ((List<ListItem>) items).get(i);
    // The last argument is RecyclerView's payload list; empty means a fresh or full rebind.
    if (list.size() == 0) {
      ((ViewHolder) holder).bind(voucherListener, placeholder, imageLoader, (Voucher) item);
    } else {
      // Any payload only refreshes the state indicator
      ((ViewHolder) holder).bindColor((Voucher) item);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.item_voucher, parent, false);
    return new ViewHolder(view);
  }

  public static final class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.voucher_image)
    public ImageView voucherImage;
    @BindView(R.id.voucher_status)
    public VoucherStateView voucherStateView;
    @BindView(R.id.voucher_title)
    public TextView voucherTitle;
    @BindView(R.id.img_reward_logo)
    public ImageView rewardLogoImage;

    public ViewHolder(View itemView) {
      super(itemView);
      // Must run before the next line, since voucherTitle is null until ButterKnife sets it.
      ButterKnife.bind(this, itemView);
      voucherTitle.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
    }

    /**
     * Casts the listener to the fragment's VoucherListCallbacks and its router to VouchersRouter,
     * so any other listener or router type throws ClassCastException; the clicked view is not
     * used.
     */
    public static void onVoucherClick(OnItemClickListener<Voucher> listener,
        Voucher voucher, View view) {
      VoucherListCallbacks callbacks = (VoucherListCallbacks) listener;
      VouchersRouter vouchersRouter = (VouchersRouter) callbacks.fragment.router;
      vouchersRouter.navigator.openVoucher(voucher);
    }

    public void bind(OnItemClickListener<Voucher> listener, Drawable placeholder,
        ImageLoader imageLoader, Voucher voucher) {
      // The state indicator is set first, using the same method a payload-only refresh calls.
      bindColor(voucher);
      bindVoucherText(voucher);
      bindVoucherImage(imageLoader, placeholder, voucher);
      bindRewardLogoImage(imageLoader, voucher);
      // The lambda captures this bind's voucher, and each rebind replaces the listener, so a
      // recycled row opens the voucher it currently shows.
      itemView.setOnClickListener(view -> onVoucherClick(listener, voucher, view));
    }

    public void bindColor(Voucher voucher) {
      voucherStateView.setStatusIndicators(voucher);
    }

    private void bindVoucherImage(ImageLoader imageLoader, Drawable placeholder,
        Voucher voucher) {
      // Builds the request from the shared loader, passes the placeholder to two of its setters
      // and loads into voucherImage with no callback.
      x_2 request = imageLoader.load(voucher.getImage());
      request.c_3 = true;
      request.a();
      request.h(placeholder);
      request.c(placeholder);
      request.f(voucherImage, null);
    }

    private void bindRewardLogoImage(ImageLoader imageLoader, Voucher voucher) {
      // The first logo is preferred; the second is used only when the first is null.
      String logoUrl = voucher.getRewardLogo1() != null ? voucher.getRewardLogo1() :
          voucher.getRewardLogo2();
      if (logoUrl == null) {
        // Recycled holders can arrive with the logo hidden or shown, so visibility is set on both
        // branches.
        rewardLogoImage.setVisibility(View.GONE);
      } else {
        rewardLogoImage.setVisibility(View.VISIBLE);
        imageLoader.loader.d(logoUrl).f(rewardLogoImage, new RewardLogoCallback(this));
      }
    }

    public void bindVoucherText(Voucher voucher) {
      // The displayed text is the title turned into a Spanned by g.T, while the content
      // description keeps the raw title string.
      Spanned styledTitle = g.T(voucher.getTitle());
      voucherTitle.setText(styledTitle);
      String title = voucher.getTitle();
      voucherTitle.setContentDescription(title);
    }
  }
}
