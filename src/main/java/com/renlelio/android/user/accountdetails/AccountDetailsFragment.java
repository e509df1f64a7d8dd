/*
 * Lists the account detail entries, as string resource ids, in a RecyclerView and sends row clicks
 * and FPA switch changes to the presenter. onCreateView builds the adapter, then computes the list
 * itself. The rewards preferences entry appears only for rewards members whose stored preference
 * still allows voucher changes. The switch starts checked only when the FPA feature is enabled and
 * the customer is signed up. showDetails and setFpaChecked pass the list and switch state to the
 * adapter, and both rebind the whole list. Navigation goes through a toaster built on the nav
 * controller in onViewCreated.
 */
package com.renlelio.android.user.accountdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.dialog.OpenInBrowserAlert;
import com.renlelio.android.home.HomeActivity;
import com.renlelio.android.ui.views.dialogs.TwoButtonsAlert;

import app.main.core.base.PreferenceStore;
import app.main.core.base.state.ScreenState;
import app.main.core.base.ui.UiModule;
import app.main.core.di.component.AppComponentImpl;
import app.main.core.di.component.user.UserComponent;
import app.main.core.navigation.toast.AccountDetailsToaster;
import app.main.core.ui.list.decoration.ListDividerDecoration;
import app.main.core.user.accountdetails.AccountDetailsAdapter;
import app.main.core.user.accountdetails.AccountDetailsPresenter;
import app.main.core.user.accountdetails.AccountDetailsView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

public class AccountDetailsFragment extends StateFragment implements AccountDetailsView {

    @BindView
    public RecyclerView recyclerView;
    /**
     * Created anew in each onCreateView; showDetails and setFpaChecked need it to exist.
     */
    public AccountDetailsAdapter adapter;

    @Override
    public Object createComponent(UiModule uiComponent, ScreenState flowState) {
        return buildComponent(uiComponent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Row clicks and switch changes go straight to the presenter's handlers.
        adapter = new AccountDetailsAdapter(((AccountDetailsPresenter) this.presenter)::onAccountDetailClick,
                ((AccountDetailsPresenter) this.presenter)::onFpaCheckedChanged);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ListDividerDecoration(
                requireContext().getDrawable(R.drawable.list_divider)
        ));

        AccountDetailsPresenter detailsPresenter = (AccountDetailsPresenter) this.presenter;
        boolean isRewardsMember = detailsPresenter.account.isRewardsMember();
        PreferenceStore preferenceStore = detailsPresenter.preferenceStore;
        boolean canChangeVoucher;
        // The read is synchronized on the store object; a missing key counts as true, so voucher
        // changes are allowed by default.
        synchronized (preferenceStore) {
            canChangeVoucher = preferenceStore.preferences.getBoolean("CAN_CHANGE_VOUCHER_PREFERENCE", true);
        }
        // Rewards preferences are listed only for members who may still change them
        boolean showRewardsPreferences = isRewardsMember && canChangeVoucher;
        boolean isFPAChecked = false;
        // With the feature off, the sign-up lookup is skipped and the switch starts unchecked.
        if (detailsPresenter.features.isFpaEnabled()) {
            String customerId = detailsPresenter.user.customerId;
            isFPAChecked = detailsPresenter.fpaStore.isSignedUp(customerId);
        }
        AccountDetailsView detailsView = (AccountDetailsView) detailsPresenter.view;
        // A missing list factory on the presenter throws NullPointerException before the list is
        // built.
        if (detailsPresenter.detailsListFactory == null) {
            throw new NullPointerException();
        }
        // The order here is the display order: a non-member gets six entries, and a member who may
        // change vouchers gets seven, with rewards preferences between marketing preferences and
        // edit password.
        ArrayList<Integer> details = new ArrayList<>();
        details.add(R.string.contact_details_title);
        details.add(R.string.address_book);
        details.add(R.string.payment_detail);
        details.add(R.string.marketing_preferences);
        if (showRewardsPreferences) {
            details.add(R.string.my_rewards_preferences);
        }
        details.add(R.string.edit_password);
        details.add(R.string.app_settings);
        detailsView.showDetails(details, isFPAChecked);

        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_details_account;
    }

    @Override
    public String getTitle() {
        return getString(R.string.acc_details_text);
    }

    @Override
    public void setFpaChecked(boolean checked) {
        // Rebinds every row, because the flag lives on the delegate and not on any single item.
        adapter.fpaDelegate.checked = checked;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDetails(List<Integer> details, boolean isFPAChecked) {
        adapter.details = details;
        adapter.fpaDelegate.checked = isFPAChecked;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void injectDependencies(Object componentBuilder) {
        ((UserComponent) componentBuilder).inject(this);
    }

    public UserComponent buildComponent(UiModule uiComponent) {
        AppComponentImpl.UserComponentBuilder builder =
                (AppComponentImpl.UserComponentBuilder) ((AppComponentImpl) JLApplication.getComponent()).userComponentBuilder();
        if (uiComponent == null) {
            throw new NullPointerException();
        }
        builder.uiModule = uiComponent;
        return builder.build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // openScreen and openScreenFromActivity depend on the toaster created here, so they work
        // only after the view exists.
        store = NavHostFragment.findNavController(this);
        toaster = new AccountDetailsToaster(store);
    }

    @Override
    public void showFpaConfirmation() {
        // Needs the host to be an AppCompatActivity; the alert shown is chosen by the key string.
        TwoButtonsAlert.showForKey((AppCompatActivity) requireActivity(), "new-fpa-confirm");
    }

    @Override
    public boolean isStateEnabled() {
        return false;
    }

    @Override
    public void refresh(Runnable refreshRunnable) {
        // Does nothing when canRefresh is false; otherwise the progress indicator shows before the
        // runnable runs on this thread.
        if (canRefresh()) {
            showProgress();
            refreshRunnable.run();
        }
    }

    @Override
    public void openInBrowser(String url) {
        OpenInBrowserAlert.show(requireActivity(), url);
    }

    @Override
    public void returnToHome() {
        ((HomeActivity) requireActivity()).showHome();
    }

    @Override
    public void openScreen(int toast) {
        // Opens through the toaster with no screen arguments; openScreenFromActivity does the
        // same, starting from the host activity.
        toaster.open(toast, null);
    }

    @Override
    public void openScreenFromActivity(int toast) {
        toaster.openFrom((AppCompatActivity) requireActivity(), toast, null);
    }
}
