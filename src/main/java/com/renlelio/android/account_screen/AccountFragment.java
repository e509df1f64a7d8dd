/*
 * Drives the account screen: AccountContract callbacks switch sections on and off by membership
 * and sign-in state, and turn presenter requests into navigation calls carrying HashMap argument
 * bundles. An AccountComponent built from the application component injects the fragment, and the
 * generated view binding fills the view fields. onViewCreated sets navigator to a
 * NavControllerNavigator over this fragment's NavController and turns the two find-out-more texts
 * into links that lead to onClick. Between oa and pa the fragment is registered on the default
 * EventBus and receives the logout confirmation event.
 */
package com.renlelio.android.account_screen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.core.route.AuthorizationActivityData;
import com.renlelio.android.home.HomeActivity;
import com.renlelio.android.product_common.models.RefinementsData;
import com.renlelio.android.ui.views.dialogs.TwoButtonsAlert;

import com.retail.app.account.AccountContract;
import com.retail.app.account.AccountPresenter;
import com.retail.app.account.AccountView;
import com.retail.app.core.AccountManager;
import com.retail.app.core.AppConfiguration;
import com.retail.app.core.SessionState;
import com.retail.app.core.args.ComponentArgs;
import com.retail.app.core.di.FragmentModule;
import com.retail.app.core.navigation.Navigator;
import com.retail.app.core.text.LinkTextHelper;
import com.retail.app.di.component.ApplicationComponent;
import com.retail.app.di.component.account.AccountComponent;
import com.retail.app.listing.PlpFragmentArgs;
import com.retail.app.member.FindOutMoreFragmentArgs;
import com.retail.app.member.contact.ContactDetailsFragmentArgs;
import com.retail.app.member.kitchen.drawer.ObleLixNoTabsFragmentArgs;
import com.retail.app.navigation.impl.NavControllerNavigator;
import com.retail.app.product.ProductInitialFragmentArgs;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.TransitionManager;

import org.greenrobot.eventbus.Subscribe;

public class AccountFragment extends StateFragment implements View.OnClickListener, AccountContract {

    @BindView(R.id.top_content) public ViewGroup root;
    @BindView(R.id.join_mj_container) public ViewGroup memberShipContainer;
    @BindView(R.id.my_jl_unavailable_container) public ViewGroup mMyJlUnavailableContainer;
    @BindView(R.id.tv_find_out_more) public TextView findOutMore;
    @BindView(R.id.tv_find_out_more_no_my_jl) public TextView findOutMoreText;
    @BindView(R.id.orders_container) public ViewGroup orders;
    @BindView(R.id.member_mj_container) public ViewGroup mMyJlContainer;
    @BindView(R.id.my_rewards_secondary_container) public ViewGroup secondaryMyRewardLayout;
    @BindView(R.id.my_jl_text) public TextView myJLTextView;
    @BindView(R.id.kd_main_container) public ViewGroup kdContainer;
    @BindView(R.id.jl_card_image) public AppCompatImageView jlCardImageView;
    @BindView(R.id.dont_miss_main_layout) public FrameLayout dontMissLayout;
    @BindView(R.id.layout_first_to_buy) public View zenriVan;
    @BindView(R.id.btn_sign_in_sign_out) public Button signInOutButton;
    /**
     * Injected through attachComponent. getTitle reads the anonymity flag and the two name fields
     * from it.
     */
    public AccountManager userInfo;
    public SessionState sessionState;
    /**
     * The only thing read from it is the findOutMoreUrl in its settings, in onViewCreated.
     */
    public AppConfiguration membershipInfo;
    /**
     * Makes the find-out-more texts clickable in onViewCreated.
     */
    public LinkTextHelper navigationHelper2;

    @Override
    public Object createComponent(FragmentModule component, ComponentArgs contract) {
        // The contract argument is ignored. buildComponent throws NullPointerException if the
        // module is null.
        return buildComponent(component);
    }

    @Override
    public void attachComponent(Object component) {
        ((AccountComponent) component).inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    public String getTitle() {
        // A generic title is shown when the user is anonymous or the session token is null or
        // empty. Otherwise a greeting is built with the first name. For example, if firstName is
        // empty, the greeting uses userName instead.
        if (userInfo.isAnonymous() || TextUtils.isEmpty(sessionState.getToken())) {
            return getString(R.string.youraccount);
        } else {
            String fullName = TextUtils.isEmpty(userInfo.firstName)
                    ? userInfo.userName
                    : userInfo.firstName;
            return getString(R.string.user_greeting_account_hello, fullName);
        }
    }

    @Override public boolean shouldShowProgress() {
        return true;
    }

    @Override
    public void navigateHome() {
        // Destination 0 is used with no arguments.
        navigator.navigate(0, null);
    }

    @Override
    public void setSignInButtonText(final boolean test) {
        // true means a session exists, so the button offers sign-out. false offers sign-in or
        // account creation.
        signInOutButton.setText(getString(test ? R.string.sign_out : R.string.sign_or_create_account));
    }

    @Override
    public void showMyJlCard() {
        // This method and showWaitroseCard are a pair. Each sets the card label, the thumbnail and
        // whether the find-out-more link is visible. Only this one shows the link.
        findOutMore.setVisibility(View.VISIBLE);
        myJLTextView.setText(getString(R.string.my_john_lewis_card));
        jlCardImageView.setImageResource(R.drawable.jlcard_thumb);
    }

    @Override
    public void showWaitroseCard() {
        findOutMore.setVisibility(View.GONE);
        myJLTextView.setText(getString(R.string.my_jl_my_waitrose_card));
        jlCardImageView.setImageResource(R.drawable.waitrosecard_thumb);
    }

    @Override
    public void showRoot() {
        root.setVisibility(View.VISIBLE);
    }

    @Override
    public void openAuthorization() {
        Navigator authorizationNavigator = navigator;
        // An empty builder produces default authorization data.
        AuthorizationActivityData.Builder builder = new AuthorizationActivityData.Builder();
        authorizationNavigator.startAuthorization(this, new AuthorizationActivityData(builder));
    }

    @Override
    public void openHomeActivity() {
        ((HomeActivity) xa()).a1();
    }

    @Override
    public void openProduct(String productId, int from) {
        // The bundle opens a product without a SKU or recommendation info and asks for it to be
        // recorded in history. from is the caller's origin code, for example 14 from the
        // first-to-buy click in the view binding.
        HashMap data = new HashMap();
        data.put("product_id", productId);
        data.put("sku_id", null);
        data.put("from", from);
        data.put("recommendation_info", "");
        data.put("is_need_put_history_db", Boolean.TRUE);
        ProductInitialFragmentArgs args = new ProductInitialFragmentArgs(data, null);
        navigator.navigate(4, args);
    }

    @Override
    public void openContactDetails() {
        HashMap data = new HashMap();
        data.put("is_edit_address", false);
        data.put("is_join_now", true);
        data.put("is_from_kd_order", false);
        ContactDetailsFragmentArgs args = new ContactDetailsFragmentArgs(data, null);
        // The host activity from xa() must be an AppCompatActivity, or the cast throws
        // ClassCastException.
        navigator.navigateInActivity((AppCompatActivity) xa(), 26, args);
    }

    @Override
    public void setFirstToBuyVisible(final boolean visible) {
        // Starting a delayed transition on root before the change animates the banner appearing or
        // disappearing.
        TransitionManager.beginDelayedTransition(root, new s.c0.a());
        zenriVan.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openProductList(String searchTerm, RefinementsData data, int listType) {
        // searchTerm is stored as data_id. When it comes from the first-to-buy click it is the
        // UUID key of the cached RefinementsData, and the browse-by value becomes analytics_type.
        int browseBy = data.getBrowseBy();
        HashMap args = new HashMap();
        args.put("data_id", searchTerm);
        args.put("analytics_type", browseBy);
        args.put("is_from_first_to_buy_banner", Boolean.TRUE);
        PlpFragmentArgs plpArgs = new PlpFragmentArgs(args, null);
        navigator.navigate(3, plpArgs);
    }

    @Override
    public void showLogoutConfirm(String message) {
        // The message passed in is "account-logout" when it comes from the sign-in/out click. That
        // is the same string onEvent matches before logging out.
        TwoButtonsAlert.showAlert((AppCompatActivity) s9(), message);
    }

    @Override
    public void showObleLix() {
        // Shows the kd section and hides orders. It leaves the other containers as they are.
        kdContainer.setVisibility(View.VISIBLE);
        orders.setVisibility(View.GONE);
    }

    @Override
    public void setDontMissVisible(boolean visible) {
        dontMissLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMyJlUnavailable() {
        // Hides every membership section and shows only the unavailable notice and orders.
        mMyJlContainer.setVisibility(View.GONE);
        memberShipContainer.setVisibility(View.GONE);
        findOutMore.setVisibility(View.GONE);
        kdContainer.setVisibility(View.GONE);
        mMyJlUnavailableContainer.setVisibility(View.VISIBLE);
        secondaryMyRewardLayout.setVisibility(View.GONE);
        orders.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateMembershipView(boolean isMember) {
        // Members see the card, kd and rewards sections. Non-members see the join container and
        // orders. The unavailable notice is hidden in both branches, so calling this after
        // showMyJlUnavailable undoes it.
        if (isMember) {
            findOutMore.setVisibility(View.VISIBLE);
            mMyJlContainer.setVisibility(View.VISIBLE);
            kdContainer.setVisibility(View.VISIBLE);
            secondaryMyRewardLayout.setVisibility(View.VISIBLE);
            memberShipContainer.setVisibility(View.GONE);
            mMyJlUnavailableContainer.setVisibility(View.GONE);
            orders.setVisibility(View.GONE);
        } else {
            mMyJlContainer.setVisibility(View.GONE);
            kdContainer.setVisibility(View.GONE);
            secondaryMyRewardLayout.setVisibility(View.GONE);
            memberShipContainer.setVisibility(View.VISIBLE);
            mMyJlUnavailableContainer.setVisibility(View.GONE);
            findOutMore.setVisibility(View.GONE);
            orders.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideFindOutMore() {
        findOutMore.setVisibility(View.GONE);
    }

    @Override
    public void postOnReady(Runnable runnable) {
        // When the view is not ready the runnable is dropped, not queued. When it is ready,
        // progress is shown before the runnable runs.
        if (isViewReady()) {
            showProgress();
            runnable.run();
        }
    }

    @Override
    public void openObleLixWithCrm(boolean isCrmAvailable) {
        // When CRM is available, destination 8 opens with no arguments. Otherwise destination 25
        // opens with crm_available false, the same bundle openMyJlOrders builds for false.
        if (isCrmAvailable) {
            navigator.navigateInActivity((AppCompatActivity) xa(), 8, null);
        } else {
            HashMap data = new HashMap();
            data.put("crm_available", isCrmAvailable);
            data.put("is_my_jl", true);
            ObleLixNoTabsFragmentArgs args = new ObleLixNoTabsFragmentArgs(data, null);
            navigator.navigateInActivity((AppCompatActivity) xa(), 25, args);
        }
    }

    @Override
    public void openJoin() {
        navigator.navigate(21, null);
    }

    @Override
    public void openHelp() {
        navigator.navigate(22, null);
    }

    @Override
    public void openMyJlOrders(boolean isCrmAvailable) {
        // Always opens destination 25, whatever the flag. The flag only goes into the bundle.
        HashMap data = new HashMap();
        data.put("crm_available", isCrmAvailable);
        data.put("is_my_jl", true);
        ObleLixNoTabsFragmentArgs args = new ObleLixNoTabsFragmentArgs(data, null);
        navigator.navigateInActivity((AppCompatActivity) xa(), 25, args);
    }

    @Override
    public void oa() {
        // Registering after super and unregistering in pa before super limits onEvent delivery to
        // the span between the two calls.
        super.oa();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void pa() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.pa();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The URL is formatted into find_out_more. That text is then wrapped in
        // find_out_more_member_extra for the member view, while the non-member view shows it
        // unwrapped. Both links lead to onClick.
        String findOutMoreRawText = getString(R.string.find_out_more,
                membershipInfo.getSettings().findOutMoreUrl);
        String findOutMoreTextArgs = getString(R.string.find_out_more_member_extra, findOutMoreRawText);
        navigationHelper2.setLinkText(findOutMore, findOutMoreTextArgs, v -> onClick(findOutMore));
        navigationHelper2.setLinkText(findOutMoreText, findOutMoreRawText, v -> onClick(findOutMoreText));
        findOutMoreText.setLinkTextColor(s.j.e.a.b(za(), R.color.black_button_pressed));
        findOutMore.setLinkTextColor(za().getColor(R.color.black_button_pressed));

        // Later navigate calls in this fragment go through this NavController-backed navigator.
        androidx.navigation.NavController navController = this.navController = NavHostFragment.findNavController(this);
        navigator = new NavControllerNavigator(navController);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored, and the URL is read from the presenter's configuration. A
        // null URL becomes "", so openMembershipBenefits never receives null.
        AccountPresenter accountPresenter = (AccountPresenter) this.presenter;
        AccountView viewState = accountPresenter.viewState;
        String url = accountPresenter.appConfiguration.getSettings().findOutMoreUrl;
        viewState.openMembershipBenefits(url == null ? "" : url);
    }

    @Override
    public void openMembershipBenefits(String str) {
        String title = getString(R.string.membership_benefits);
        HashMap data = new HashMap();
        data.put("url", str);
        data.put("title", title);
        // The URL and a fixed localized title are passed to destination 20.
        FindOutMoreFragmentArgs args = new FindOutMoreFragmentArgs(data, null);
        navigator.navigate(20, args);
    }

    @Subscribe
    public void onEvent(TwoButtonsAlert.TwoButtonsEvent event) {
        // Only events matching "account-logout" are acted on. Progress is shown before logout
        // starts.
        if (event.matches("account-logout")) {
            AccountPresenter accountPresenter = (AccountPresenter) presenter;
            accountPresenter.viewState.showProgress();
            accountPresenter.logout();
        }
    }

    public AccountComponent buildComponent(FragmentModule component) {
        ApplicationComponent.AccountComponentBuilder builder = (ApplicationComponent.AccountComponentBuilder)
                ((ApplicationComponent) JLApplication.getComponent()).accountComponentBuilder();
        // The null check comes after the builder is fetched, so a null module fails here before
        // build is reached.
        if (component == null) {
            throw new NullPointerException();
        }
        builder.fragmentModule = component;
        return builder.build();
    }
}
