/*
 * Shows the member card screen: a card widget whose back face gets a barcode bitmap, a shake
 * on/off switch and a membership details entry. The presenter drives the screen through
 * MemberCardView methods such as showBarcode, showCardFront and setShakeEnabled. User actions flow
 * back: the switch writes the shake preference, and the details click runs behind the presenter's
 * auth guard. After a barcode is drawn, a DelayedTask flips the card one second later; aa cancels
 * that timer and the disposables. ma records the orientation and locks portrait, and ia frees
 * rotation when the recorded orientation was portrait.
 */
package com.renlelio.android.myJL.card;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.ui.views.JLSwitch;

import shop.android.app.barcode.encoder.BarcodeEncoder;
import shop.android.app.core.component.AppComponentHost;
import shop.android.app.core.contract.AppComponentContract;
import shop.android.app.injection.component.AppComponent;
import shop.android.app.injection.component.account.AccountFragmentComponent;
import shop.android.app.membership.card.MemberCardPresenter;
import shop.android.app.membership.card.MemberCardView;
import shop.android.app.navigation.router.ScreenRouter;
import shop.android.app.profile.contact.ContactDetailsArgs;
import shop.android.app.task.DelayedTask;
import shop.android.app.util.FlipAnimation;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;

public class MyJLCardFragment extends StateFragment
    implements MemberCardView {

  @BindView(R.id.my_jl_widget) public MyJLCardWidget myJLCardWidget;
  @BindView(R.id.bottom_menu) public ViewGroup bottomMenu;
  @BindView(R.id.allow_my_jl_by_shake_switch) public JLSwitch cbShake;

  public int savedOrientation;
  public DelayedTask timer;

  @Override
  public void W9(Bundle savedInstanceState) {
    super.W9(savedInstanceState);
  }

  @Override
  public Object buildComponent(AppComponentHost host, AppComponentContract contract) {
    return buildAccountComponent(host);
  }

  public AccountFragmentComponent buildAccountComponent(AppComponentHost host) {
    AppComponent.AccountComponentBuilder builder =
        (AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication.getAppComponent())
            .accountComponentBuilder();
    // throw null raises a NullPointerException, so a missing host fails here before the builder is
    // used.
    if (host == null) {
      throw null;
    }
    builder.host = host;
    return builder.build();
  }

  @Override
  public String getTitle() {
    return G9(R.string.my_partnership);
  }

  @Override
  public void setShakeEnabled(boolean allow) {
    cbShake.setChecked(allow);
  }

  @Override
  public void aa() {
    disposables.d();
    if (timer != null) {
      timer.cancel();
    }
    super.aa();
  }

  @Override
  public void attachComponent(Object component) {
    ((AccountFragmentComponent) component).inject(this);
  }

  @Override
  public void finish() {
    xa().finish();
  }

  @Override
  public void showBarcode(String personNumber, String backBarcodeUrl, boolean grouped) {
    try {
      Bitmap barCode =
        BarcodeEncoder.encode(xa(), personNumber, backBarcodeUrl, grouped);
      myJLCardWidget.setupBarcode(barCode);
    } catch (Exception e) {
      return;
    }
    // Cancelling the old timer first keeps a repeated showBarcode from queuing two flips.
    if (timer != null) {
      timer.cancel();
    }
    timer = new DelayedTask();
    timer.handler.postDelayed(this::animateCard, 1000);
  }

  @Override
  public void ia() {
    // Rotation is freed only if the orientation recorded in ma was portrait; otherwise the
    // requested orientation stays as ma set it.
    if (savedOrientation == Configuration.ORIENTATION_PORTRAIT) {
      Activity activity = (AppCompatActivity) s9();
      if (activity != null) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
      }
    }
    super.ia();
  }

  @Override
  public void showPlainFront() {
    myJLCardWidget.setupFrontPage(R.drawable.front);
  }

  @Override
  public void openContactDetails() {
    HashMap options = new HashMap<>();
    options.put("is_edit_address", true);
    options.put("is_join_now", false);
    options.put("is_from_kd_order", false);

    ContactDetailsArgs args = new ContactDetailsArgs(options, null);

    toaster.navigate((AppCompatActivity) xa(), 26, args);
  }

  @Override
  public void ma() {
    super.ma();
    Configuration config = D9().getConfiguration();
    // Saved before forcing portrait, so ia can later tell what the screen was before the lock.
    savedOrientation = config.orientation;
    Activity activity = (AppCompatActivity) s9();
    if (activity != null) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    myJLCardWidget.frontImage.setVisibility(View.VISIBLE);
  }

  @Override
  public void postOnReady(Runnable action) {
  }

  /**
   * The switch writes straight to the shake preference through the presenter's settings repository
   * rather than through a presenter method.
   */
  public void onShakeToggled(CompoundButton button, boolean isChecked) {
    ((MemberCardPresenter) this.presenter).shakeSettings.repository.preferences
        .setShakeEnabled(isChecked);
  }

  public void animateCard() {
    // The flip from the front image to the back image, over 500 ms, runs only when a0 is true.
    if (a0) {
      myJLCardWidget.startAnimation(
          new FlipAnimation(myJLCardWidget.frontImage, myJLCardWidget.backImage, 500L));
    }
  }

  @Override
  public int getLayoutType() {
    return 4;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (xa().isInMultiWindowMode()) {
      bottomMenu.setVisibility(View.GONE);
    }
    // The router is built from this fragment's nav controller, so openContactDetails relies on
    // this having run.
    store = NavHostFragment.findNavController(this);
    toaster = new ScreenRouter(store);
    cbShake.setOnCheckedChangeListener(this::onShakeToggled);
  }

  @OnClick(R.id.membership_details)
  public void clickOnMembershipDetails() {
    MemberCardPresenter cardPresenter = (MemberCardPresenter) this.presenter;
    // The details are shown only through authGuard.runAuthorised, which is given the presenter's
    // auth source and message.
    cardPresenter.authGuard.runAuthorised(() -> {
      cardPresenter.showMembershipDetails();
    }, cardPresenter.authSource, cardPresenter.authMessage);
  }

  @Override
  public void showCardFront() {
    myJLCardWidget.setupFrontPage(R.drawable.jlcard_front);
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.fragment_my_jl_animated_card_new;
  }

}
