/*
 * Shows a list of reward vouchers and switches between the list, the empty-rewards panels, the
 * go-paperless panel and the offline panel, depending on which VoucherListView method is called.
 * onViewCreated builds the adapter, the spacing decoration and the Toaster, so any method that
 * touches adapter or toaster needs that call to have run first. Taps on the expired-group header
 * and removals of expired vouchers go straight to the VoucherListPresenter's vouchers and
 * analytics objects. Dialog button events reach onDialogEvent, which advances the presenter's
 * notification prompts, and MyJLVoucherListFragment_ViewBinding fills the view fields and the two
 * dimensions.
 */
package com.renlelio.android.myJL.voucher.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.core.db.entities.Voucher;
import com.renlelio.android.dialogs.BlurTimeoutAlert;
import com.renlelio.android.model.voucher.ExpiredVoucherHeader;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.dialogs.TwoButtonsAlert;

import app.android.base.VoucherListViewState;
import app.android.base.core.component.AppComponentHost;
import app.android.base.core.contract.AppComponentContract;
import app.android.base.core.list.delegate.model.ListItem;
import app.android.base.core.notifications.NotificationState;
import app.android.base.core.presentation.PendingAction;
import app.android.base.core.presentation.Presenter;
import app.android.base.di.app.AppComponent;
import app.android.base.di.app.account.AccountFragmentComponent;
import app.android.base.navigation.router.Toaster;
import app.android.base.rewards.voucher.details.VoucherDetailsArgs;
import app.android.base.rewards.voucher.list.VoucherListPresenter;
import app.android.base.rewards.voucher.list.VoucherListView;
import app.android.base.rewards.voucher.list.VoucherSpacingDecoration;
import app.android.base.rewards.voucher.list.adapter.VoucherListAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import s.c0.o;

public class MyJLVoucherListFragment extends StateFragment implements VoucherListView {
    /**
     * Listener handed to the adapter in onViewCreated. Both callbacks cast this.presenter to
     * VoucherListPresenter, so they rely on that presenter type having been injected.
     */
    public final VoucherListAdapter.ExpiredHeaderListener headerListener = new VoucherListAdapter.ExpiredHeaderListener() {
        @Override
        public void onHeaderClick(ExpiredVoucherHeader voucherHeader, int position) {
            VoucherListPresenter presenter = (VoucherListPresenter) MyJLVoucherListFragment.this.presenter;
            // expand is the opposite of the current state. A collapsed group (isExpanded false) is
            // opened, scrolled to, announced with R.string.group_expanded and tracked. An open
            // group is closed with R.string.group_collapsed and is not tracked.
            boolean expand = !presenter.vouchers.getExpiredVoucherGroup().isExpanded();
            presenter.vouchers.openOrCloseExpiredGroup(expand);
            presenter.view.scrollToGroupHeader();
            Presenter viewState = (VoucherListViewState) presenter.view;
            int messageId = expand ? R.string.group_expanded : R.string.group_collapsed;
            PendingAction action = new PendingAction(messageId);
            Object attachedView = viewState.attachedView;
            // runs at once on an attached view, otherwise it waits in the queue
            if (attachedView != null) {
                action.invoke(attachedView);
            } else {
                viewState.pendingActions.add(action);
            }
            if (expand) {
                presenter.analytics.trackExpiredGroupExpanded();
            }
        }

        @Override
        public void onRemoveExpired(Voucher voucher) {
            // The voucher is removed from the presenter's vouchers first, then analytics records
            // the same voucher.
            VoucherListPresenter presenter = (VoucherListPresenter) MyJLVoucherListFragment.this.presenter;
            presenter.vouchers.removeExpiredVoucher(voucher);
            presenter.analytics.trackExpiredVoucherRemoved(voucher);
        }
    };
    @BindView
    public JLTextView noInternetTextView;
    @BindView
    public ViewGroup container;
    @BindView
    public ViewGroup goPaperless;
    @BindView
    public ViewGroup emptyRewards;
    @BindView
    public LinearLayout noAnyRewards;
    @BindView
    public LinearLayout rewardsWillBeShortly;
    @BindView
    public RecyclerView voucherRecyclerView;
    @BindView
    public ViewGroup noInternet;
    @BindView
    public Button tryAgain;
    @BindView
    public TextView emptyRewardsTitle;
    /**
     * Pixel size that the binding reads from R.dimen.square_colour_item_size; it is used as the
     * gap passed to VoucherSpacingDecoration.
     */
    @BindDimen
    public int voucherSpacing;
    /**
     * Pixel height read from R.dimen.voucher_hub_item_height; scrollToGroupHeader uses half of it
     * as its offset.
     */
    @BindDimen
    public int voucherHubItemHeight;

    /**
     * Created in onViewCreated. setVouchers and refreshVouchers read its items, so they depend on
     * that call having run.
     */
    public VoucherListAdapter adapter;

    @Override
    public String getTitle() {
        return getString(R.string.my_rewards);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_voucher_list;
    }

    @Override
    public Object createComponent(AppComponentHost hostComponent, AppComponentContract activity) {
        return buildComponent(hostComponent);
    }

    /**
     * Takes the account builder from the application component, sets its host component and
     * builds. A null host throws NullPointerException before anything is set on the builder.
     */
    public AccountFragmentComponent buildComponent(AppComponentHost hostComponent) {
        AppComponent.AccountComponentBuilder accountComponentBuilder =
                (AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication.getAppComponent()).accountComponentBuilder();
        if (hostComponent == null) {
            throw new NullPointerException();
        }
        accountComponentBuilder.hostComponent = hostComponent;
        return accountComponentBuilder.build();
    }

    @Override
    public void attachComponent(Object component) {
        ((AccountFragmentComponent) component).inject(this);
    }

    @Override
    public void oa() {
        super.oa();
        EventBus.getDefault().l(this);
    }

    /**
     * EventBus delivers TwoButtonsEvent posts here. Index 0 always tracks the press, runs the
     * first-button handling and marks the prompts SHOWED. Index 1 acts only when the presenter's
     * notificationState is SHOW_SECOND_TIME. Any other index, or index 1 in any other state,
     * changes nothing.
     */
    @Subscribe
    public void onDialogEvent(TwoButtonsAlert.TwoButtonsEvent event) {
        final NotificationState state = NotificationState.SHOWED;
        if (event.buttonIndex == 0) {
            VoucherListPresenter presenter = (VoucherListPresenter) this.presenter;
            presenter.analytics.trackPromptFirstButton();
            presenter.notificationPrompts.handleFirstButton();
            presenter.notificationPrompts.setState(state);
        } else if (event.buttonIndex == 1) {
            VoucherListPresenter presenter = (VoucherListPresenter) this.presenter;
            if (NotificationState.SHOW_SECOND_TIME == presenter.notificationState) {
                presenter.notificationPrompts.handleSecondButton();
                presenter.notificationPrompts.setState(state);
            }
        }
    }

    @Override
    public void pa() {
        super.pa();
        EventBus.getDefault().o(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter receives headerListener here, and the decoration takes both the adapter and
        // voucherSpacing.
        adapter = new VoucherListAdapter(v9(), headerListener);
        voucherRecyclerView.addItemDecoration(new VoucherSpacingDecoration(adapter, voucherSpacing));
        // setting the adapter to be used by the RecyclerView
        voucherRecyclerView.setAdapter(adapter);

        // navController and toaster are kept for later calls. openVoucherDetails and both button
        // clicks in the binding read toaster, so they need this step to have run first.
        NavController navController = this.navController = NavHostFragment.findNavController(this);
        this.toaster = new Toaster(navController);
    }

    @Override
    public void scrollToGroupHeader() {
        // Passes position 0 and half the hub item height; for example, a 240 px height gives 120.
        voucherRecyclerView.m0(0, voucherHubItemHeight / 2);
    }

    @Override
    public void showContent() {
        ViewGroup container = this.container;
        o transition = new o();
        transition.J(noInternet);
        // The delayed transition is started before the visibility changes so that it can animate
        // them inside container. Changing visibility first would apply the changes with no
        // animation.
        androidx.transition.TransitionManager.beginDelayedTransition(container, transition);

        voucherRecyclerView.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.GONE);
    }

    @Override
    public void openVoucherDetails(Voucher voucher) {

        // The voucher is stored under the key "voucher" in the argument map, and null is passed as
        // the second VoucherDetailsArgs argument. The args are then handed, together with 31, to
        // toaster.navigate.
        HashMap<String, Object> map = new HashMap<>();
        map.put("voucher",voucher);
        VoucherDetailsArgs args = new VoucherDetailsArgs(map, null);
        toaster.navigate(31, args);

    }

    @Override
    public void showNoInternetText() {
        noInternetTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoInternetText() {
        noInternetTextView.setVisibility(View.GONE);
    }

    @Override
    public void setVouchers(List<ListItem> items) {
        // The adapter's current items go in as the first argument of update, and the new items as
        // the second.
        adapter.update((List) adapter.items, items);
    }

    @Override
    public void refreshVouchers() {
        // The same current list is passed as both arguments, so the adapter is updated with its
        // present content.
        List items = (List) adapter.items;
        adapter.update(items, items);
    }

    @Override
    public void showEmptyState() {
        BlurTimeoutAlert.showAlert("ha-auth-error", (AppCompatActivity) xa());
    }

    @Override
    public void showNoRewards() {
        noAnyRewards.setVisibility(View.VISIBLE);
        voucherRecyclerView.setVisibility(View.GONE);
        emptyRewards.setVisibility(View.VISIBLE);
        rewardsWillBeShortly.setVisibility(View.GONE);
        emptyRewardsTitle.setText(getString(R.string.sorry_we_dont_have_any_rewards, "01632 960 123"));
    }

    @Override
    public void showRewardsWillBeShortly() {
        noAnyRewards.setVisibility(View.GONE);
        voucherRecyclerView.setVisibility(View.GONE);
        emptyRewards.setVisibility(View.VISIBLE);
        rewardsWillBeShortly.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGoPaperless() {
        voucherRecyclerView.setVisibility(View.GONE);
        goPaperless.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFirstNotificationsDialog() {
        // The two notification prompts differ only in the key passed to
        // TwoButtonsAlert.showForKey.
        TwoButtonsAlert.showForKey((AppCompatActivity) xa(), "first_allow_reward_notifications");
    }

    @Override
    public void showSecondNotificationsDialog() {
        TwoButtonsAlert.showForKey((AppCompatActivity) xa(), "second_allow_reward_notifications");
    }

    @Override
    public void ma() {
        super.ma();

        // announce the screen for accessibility services
        String announcement = D9().getString(R.string.reward_list_landing);
        // When K is null, no announcement is made.
        View view = K;
        if (view != null)
            view.announceForAccessibility(announcement);
    }

    @Override
    public void runOnUi(Runnable runnable) {

        voucherRecyclerView.setVisibility(View.GONE);
        noInternet.setVisibility(View.VISIBLE);

        tryAgain.setOnClickListener(view -> {
            postOnReady(runnable);
        });
    }

    @Override
    public void postOnReady(Runnable runnable) {
        if (isNetworkAvailable()) {
            showProgress();
            runnable.run();
        }
    }

    @Override
    public int getProgressViewId() {
        return R.id.container;
    }
}
