/*
 * Lets the user switch the paperless rewards preference on or off. Each toggle goes to
 * MyRewardsPresenter, which reports back through setPaperlessChecked, onPaperlessSaved or one of
 * two error callbacks. An error is shown as a TwoButtonsAlert identified by a key. The alert's
 * button event comes back over EventBus, which is registered only between onResume and onPause,
 * and for either error key it flips the switch back and asks the presenter to reload the stored
 * preference. An OK result for request code 10046 reverts the switch the same way.
 */
package com.renlelio.android.user.myrewardspreferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.ui.views.JLSwitch;
import com.renlelio.android.ui.views.dialogs.TwoButtonsAlert;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import shared.app.core.base.component.AppComponentHost;
import shared.app.core.base.contract.AppComponentContract;
import shared.app.core.di.app.AppComponent;
import shared.app.core.di.app.account.AccountFragmentComponent;
import shared.app.core.feature.rewards.MyRewardsPresenter;
import shared.app.core.feature.rewards.MyRewardsView;
import shared.app.core.ui.widget.Toasts;

public class MyRewardsPreferencesFragment extends
        StateFragment implements MyRewardsView {
    /**
     * Each key is used both to show its alert and to recognise that alert's event in onEvent.
     */
    private static final String ALERT_SERVER_ERROR = "redeem_server_error";
    private static final String ALERT_NO_INTERNET_ERROR = "no_internet_redeem_error";

    @BindView(R.id.go_paperless_for_my_rewards) public JLSwitch goPaperlessFromMyRewards;
    @BindView(R.id.container) public ViewGroup container;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_my_rewards_preferences;
    }

    @Override
    public String getTitle() {
        return getString(R.string.my_rewards_preferences);
    }

    @Override
    public void attachComponent(Object component) {
        ((AccountFragmentComponent) component).inject(this);
    }

    @Override
    public Object createComponent(AppComponentHost parent, AppComponentContract componentContract) {
        return createPresenterComponent(parent);
    }

    /**
     * Fetches the account builder from the application component and attaches the host. A null
     * parent throws NullPointerException.
     */
    public AccountFragmentComponent createPresenterComponent(AppComponentHost parent) {
        AppComponent.AccountComponentBuilder builder =
                (AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication.getAppComponent()).accountBuilder();
        if (parent == null) {
            throw new NullPointerException();
        }
        builder.appComponentHost = parent;
        return builder.build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        // Every user toggle is sent straight to the presenter. Changes made with setIsOnSilent do
        // not reach this listener.
        goPaperlessFromMyRewards.setOnCheckedChangeListener(this::onPaperlessCheckedChanged);
    }

    public void onPaperlessCheckedChanged(CompoundButton compoundButton, boolean checked) {
        ((MyRewardsPresenter) presenter).setPaperless(checked);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so alert events are received only while the
        // fragment is resumed.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(TwoButtonsAlert.TwoButtonsEvent event) {
        // Events from alerts with any other key are ignored.
        if (event.matches(ALERT_SERVER_ERROR) || event.matches(ALERT_NO_INTERNET_ERROR)) {
            revertPaperlessSwitch();
        }
    }

    /**
     * Reverts the paperless switch to its previous value without notifying the
     * listener, then refreshes the preference once the view has gone through
     * its next layout pass.
     */
    public final void revertPaperlessSwitch() {
        View rootView = getView();
        // Without a view, for example after it has been destroyed, nothing is reverted or
        // refreshed.
        if (rootView != null) {
            // Assumes the switch still shows the value that failed to save. For example, a failed
            // turn-on leaves it checked, so it is set back to unchecked.
            boolean orig = !goPaperlessFromMyRewards.isChecked();
            goPaperlessFromMyRewards.setIsOnSilent(orig);
            rootView.post(this::refreshPreferenceAfterRevert);
        }
    }

    public void refreshPreferenceAfterRevert() {
        ((MyRewardsPresenter) presenter).refreshPreference();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }


    @Override
    public void setPaperlessChecked(boolean checked) {
        // Set silently, so a value coming from the presenter is not sent back to it as a new
        // change.
        goPaperlessFromMyRewards.setIsOnSilent(checked);
    }

    /**
     * Does nothing, so any action passed in here never runs.
     */
    @Override
    public void postOnReady(Runnable action) {
    }

    @Override
    public void showNoInternetError() {
        TwoButtonsAlert.showForKey((AppCompatActivity) requireActivity(), ALERT_NO_INTERNET_ERROR);
    }

    @Override
    public void showServerError() {
        TwoButtonsAlert.showForKey((AppCompatActivity) requireActivity(), ALERT_SERVER_ERROR);
    }

    @Override
    public void onPaperlessSaved() {
        // The confirmation toast appears only when the saved value is on; turning paperless off
        // saves without a message.
        if (goPaperlessFromMyRewards.isChecked()) {
            Toasts.show(requireActivity(), getString(R.string.your_preference_is_saved_to_paperless));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 10046 reverts the switch; every other request code or
        // result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 10046) {
            revertPaperlessSwitch();
        }
    }
}
