/*
 * Binds RewardVoucherFragment's views and turns a tap on the save-to-card button into a voucher
 * request posted on the default EventBus, then undoes all of it on unbind.
 */
package com.renlelio.android.myJL.voucher.details.voucher.reward;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.myJL.voucher.details.MyJLVoucherDetailsFragment;

import app.shared.core.ui.voucher.details.kinds.reward.RewardPresenter;

import org.greenrobot.eventbus.EventBus;

public class RewardVoucherFragment_ViewBinding implements Unbinder {
  public RewardVoucherFragment target;

  public View saveToCardButton;

  public RewardVoucherFragment_ViewBinding(final RewardVoucherFragment target, View source) {
    this.target = target;

    View view;
    target.voucherRewardSavedNotification = Utils.findRequiredView(source, R.id.voucher_reward_card_saved_notification, "field 'voucherRewardSavedNotification'");
    target.voucherRewardContent = Utils.findRequiredViewAsType(source, R.id.voucher_reward_content, "field 'voucherRewardContent'", ViewGroup.class);
    target.voucherRewardDescription = Utils.findRequiredViewAsType(source, R.id.voucher_reward_description, "field 'voucherRewardDescription'", TextView.class);
    // One view serves as both the voucherSaveToCard field and the click target, and
    // saveToCardButton keeps its own reference so unbind can clear the listener after the field is
    // nulled.
    view = Utils.findRequiredView(source, R.id.voucher_reward_save_to_card, "field 'voucherSaveToCard' and method 'onSaveToCardClick'");
    target.voucherSaveToCard = Utils.castView(view, R.id.voucher_reward_save_to_card, "field 'voucherSaveToCard'", Button.class);
    saveToCardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Progress is shown before the request goes out, and RewardVoucherFragment.showSavedState
        // hides it once the saved state is shown.
        target.showProgress();
        RewardPresenter presenter = (RewardPresenter) target.presenter;
        // The new request is stored on the presenter before the event is posted, so the presenter
        // keeps the same object that was sent.
        presenter.voucherRequest = presenter.createVoucherRequest();
        EventBus.getDefault().post(new MyJLVoucherDetailsFragment.VoucherRequestEvent(presenter.voucherRequest));
      }
    });
  }

  @Override
  public void unbind() {
    RewardVoucherFragment target = this.target;
    // Calling unbind twice throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherRewardSavedNotification = null;
    target.voucherRewardContent = null;
    target.voucherRewardDescription = null;
    target.voucherSaveToCard = null;

    saveToCardButton.setOnClickListener(null);
    saveToCardButton = null;
  }
}
