/*
 * Shows the details of one voucher, which arrives as the required "voucher" argument read in
 * createNavArgs. The presenter drives the VoucherDetailsView methods: they fill in the title,
 * image, status, content and terms, and place one type-specific child fragment into
 * R.id.voucher_container under the tag "child". Between oa and pa the fragment is registered with
 * the default EventBus, so both @Subscribe handlers only run in that window. Redeem work goes
 * through the presenter's interactor and repository, and the results go back to the presenter.
 * Refresh requests go to the current child when it is a StateFragment, and to the injected
 * RefreshController otherwise.
 */
package com.renlelio.android.myJL.voucher.details;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.client.main.common.contract.AppComponentContract;
import app.client.main.common.host.AppComponentHost;
import app.client.main.common.image.ImageLoader;
import app.client.main.common.refresh.RefreshController;
import app.client.main.data.remote.voucher.VoucherRepository;
import app.client.main.di.account.AppComponent;
import app.client.main.di.account.component.AccountFragmentComponent;
import app.client.main.usecase.voucher.VoucherInteractor;
import app.client.main.voucher.details.ui.VoucherDetailsArgs;
import app.client.main.voucher.details.ui.VoucherDetailsPresenter;
import app.client.main.voucher.details.ui.VoucherDetailsView;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.core.db.entities.Voucher;
import com.renlelio.android.myJL.voucher.details.voucher.bookshow.BookAndShowVoucherFragment;
import com.renlelio.android.myJL.voucher.details.voucher.catering.CateringVoucherFragment;
import com.renlelio.android.myJL.voucher.details.voucher.competition.CompetitionVoucherFragment;
import com.renlelio.android.myJL.voucher.details.voucher.copyandgo.CopyAndGoFragment;
import com.renlelio.android.myJL.voucher.details.voucher.go.GoFragment;
import com.renlelio.android.myJL.voucher.details.voucher.reward.RewardVoucherFragment;
import com.renlelio.android.myJL.voucher.details.voucher.show.ShowVoucherFragment;
import com.renlelio.android.myJL.voucher.widget.VoucherStateView;
import com.renlelio.android.ui.views.JLTextView;

import h.p.b.x_2;

import java.io.Serializable;

import javax.inject.Inject;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.Subscribe;

public class MyJLVoucherDetailsFragment extends StateFragment<AccountFragmentComponent> implements VoucherDetailsView {

    /**
     * Carries a redeem code to onEnterVoucher, which passes redeemCode unchanged to both the
     * presenter's success and failure callbacks.
     */
    public static class EnterVoucherEvent{
        public String redeemCode;

        public EnterVoucherEvent(String redeemCode) {
            this.redeemCode = redeemCode;
        }
    }

    /**
     * Holds no data. On receipt, the fragment re-posts the event kept in the presenter's
     * redeemResult, if there is one.
     */
    public static class EnterVoucherResponseEvent { }

    /**
     * These fields are filled by MyJLVoucherDetailsFragment_ViewBinding and set back to null by
     * its a(), so they must only be touched while the binding is live.
     */
    @BindView(R.id.container) public ViewGroup container;
    @BindView(R.id.voucher_details_tc_textview) public TextView voucherTC;
    @BindView(R.id.voucher_details_tc_content_section) public TextView voucherTCContent;
    @BindView(R.id.voucher_image)
    public ImageView voucherImage;
    @BindView(R.id.voucher_title) public TextView voucherTitle;
    @BindView(R.id.voucher_status) public VoucherStateView voucherStatus;
    @BindView(R.id.voucher_content) public JLTextView voucherContent;
    @BindView(R.id.img_plus) public View plusImage;

    /**
     * Populated by attachComponent through component.inject(this), and null before that call.
     */
    @Inject public ImageLoader imageLoader;
    @Inject public RefreshController refreshController;

    @Override
    public AccountFragmentComponent createComponent(AppComponentHost host, AppComponentContract contract) {
        return buildComponent(host);
    }

    /**
     * Takes the account component builder from the application-wide component and sets its host
     * before building. A null host throws NullPointerException after the builder is fetched, so no
     * component is built.
     */
    public AccountFragmentComponent buildComponent(AppComponentHost host) {
        AppComponent.AccountComponentBuilder builder =
                (AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication.getAppComponent()).accountComponentBuilder();
        if (host == null) {
            throw new NullPointerException();
        }
        builder.host = host;
        return builder.build();
    }

    // Reads the required voucher argument into the navigation arguments.
    @Override
    public s.v.d createNavArgs(Bundle bundle) {
        // Fails fast rather than returning partial args: a missing key, a Voucher type that is
        // neither Parcelable nor Serializable, or a stored null each throw.
        VoucherDetailsArgs args = new VoucherDetailsArgs();
        // The class loader must be set before bundle.get, so that the Voucher parcelable can be
        // recreated when the bundle is unmarshalled.
        bundle.setClassLoader(VoucherDetailsArgs.class.getClassLoader());
        if (!bundle.containsKey("voucher")) {
            throw new IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(Voucher.class) && !Serializable.class.isAssignableFrom(Voucher.class)) {
            throw new UnsupportedOperationException(Voucher.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        Voucher voucher = (Voucher) bundle.get("voucher");
        if (voucher == null) {
            throw new IllegalArgumentException("Argument \"voucher\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("voucher", voucher);
        return args;
    }

    @Override
    public void ma() {
        super.ma();
        // The landing message is only announced when K is non-null, so a null K skips the
        // announcement silently.
        String landingMessage = G9(R.string.reward_details_landing);
        View view = K;
        if (view != null) {
            view.announceForAccessibility(landingMessage);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_voucher_details;
    }

    @Override
    public void showVoucher(Voucher voucher) {
        voucherTCContent.setText(h.k.a.d.d.o.g.T(voucher.getTermsAndConditions()));
        voucherTC.setActivated(true);

        // The expanded state is read from the current visibility of the terms content, so showing
        // the voucher again keeps whatever toggling left. For example, if the content is VISIBLE,
        // voucherTC ends up not activated, "expanded" is announced and the plus icon rotates to
        // 45; if it is GONE, voucherTC is activated, "collapsed" is announced and the rotation is
        // 0.
        boolean isExpanded = voucherTCContent.getVisibility() != View.GONE;
        voucherTC.setActivated(!isExpanded);
        voucherTC.announceForAccessibility(G9(isExpanded ? R.string.tc_expanded : R.string.tc_collapsed));
        plusImage.animate().rotation(isExpanded ? 45: 0);

        // Only the colour depends on voucher.isActive(): an active voucher gets
        // error_loading_active_voucher, and any other gets error_loading_expired_redeemed_voucher.
        // The same drawable is passed to both c and h below.
        Drawable errorDrawable = h.k.a.d.d.o.g.j0(v9(),
                        voucher.isActive() ?
                                R.color.error_loading_active_voucher :
                                R.color.error_loading_expired_redeemed_voucher);

        x_2 request = imageLoader.load(voucher.getImage());
        request.c_3 = true;
        request.a();
        request.c(errorDrawable);
        request.h(errorDrawable);
        request.f(voucherImage, null);

        Spanned voucherTitleSpanned = h.k.a.d.d.o.g.T(voucher.getTitle());
        voucherTitle.setText(voucherTitleSpanned);
        // The content description gets the raw title string, while the visible text gets the
        // converted Spanned from the line above.
        voucherTitle.setContentDescription(voucher.getTitle());

        voucherStatus.setStatusIndicators(voucher);

        // The content is converted and then flattened with toString, which drops any spans, before
        // it reaches setTextOrHideIfEmpty.
        voucherContent.setTextOrHideIfEmpty(h.k.a.d.d.o.g.T(voucher.getContent()).toString());
    }

    @Override
    public void hideStatus() {
        // INVISIBLE keeps the status view's layout space, unlike GONE, so the views around it do
        // not shift.
        voucherStatus.setVisibility(View.INVISIBLE);
    }

    @Override
    public void toggleTermsAndConditions() {
        // GONE means collapsed, so a toggle from GONE expands. voucherTC's activated flag is
        // always the opposite of expanded: true when collapsed and false when expanded, matching
        // what showVoucher sets.
        boolean shouldExpand = voucherTCContent.getVisibility() == View.GONE;
        if (shouldExpand){
            voucherTCContent.setVisibility(View.VISIBLE);
            voucherTC.setActivated(false);
            voucherTC.announceForAccessibility(G9(R.string.tc_expanded));
        } else {
            voucherTCContent.setVisibility(View.GONE);
            voucherTC.setActivated(true);
            voucherTC.announceForAccessibility(G9(R.string.tc_collapsed));
        }
    }

    @Override
    public void oa() {
        super.oa();
        // Registration comes after super.oa, and unregistration comes before super.pa. Without the
        // matching unregister, the default bus would keep delivering events to this instance.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void pa() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.pa();
    }

    @Override
    public void ba() {
        super.ba();
    }

    @Override
    public void attachComponent(AccountFragmentComponent component) {
        // Fills the @Inject fields, which showVoucher and canRefresh depend on.
        component.inject(this);
    }

    // Redeems the voucher in the background and hands the result to the presenter on the main thread.
    @Subscribe
    public void onEnterVoucher(EnterVoucherEvent event){
        // The voucher number comes from the presenter's current voucher and the account id from
        // the repository; the event supplies only redeemCode.
        VoucherDetailsPresenter detailsPresenter = (VoucherDetailsPresenter) this.presenter;
        String redeemCode = event.redeemCode;
        VoucherInteractor interactor = detailsPresenter.voucherInteractor;
        String voucherNumber = detailsPresenter.voucher.getVoucherNumber();
        VoucherRepository repository = interactor.repository;
        // The chain's subscription is passed to the presenter's disposables container, and both
        // outcomes are routed back to the presenter with the same redeemCode.
        repository.api.redeemVoucher(voucherNumber, repository.accountId)
                .f(response -> repository.storeRedeemResult(response))
                .e(detailsPresenter.disposables::c)
                .v(w.b.b0.a.c)
                .o(w.b.x.a.a.a())
                .t(response -> detailsPresenter.onVoucherRedeemed(redeemCode, response),
                        error -> detailsPresenter.onVoucherRedeemFailed(redeemCode, error));
    }

    @Subscribe
    public void onGetEnterVoucherResponce(EnterVoucherResponseEvent event){
        VoucherDetailsPresenter detailsPresenter = (VoucherDetailsPresenter) this.presenter;
        // If no redeem result has been stored yet, the response event is ignored and nothing is
        // posted.
        if (detailsPresenter.redeemResult != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(detailsPresenter.redeemResult.event);
        }
    }

    @Override
    public void showGoVoucher(Voucher voucher) {
        // All seven show*Voucher methods follow this pattern: a fresh child fragment gets the
        // voucher under "tag_voucher" through Da and then replaces whatever is in the container.
        GoFragment goFragment = new GoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tag_voucher", voucher);
        goFragment.Da(bundle);
        showChildFragment(goFragment);
    }

    public void showChildFragment(Fragment fragment) {
        FragmentManager fragmentManager = u9();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in voucher_container, so at most one voucher child
        // is shown, and canRefresh can find it by the tag "child". commit is asynchronous, so the
        // child is not attached when this method returns.
        transaction.replace(R.id.voucher_container, fragment, "child");
        transaction.commit();
    }

    @Override
    public String getTitle() {
        return G9(R.string.reward_details);
    }

    @Override
    public void showShowVoucher(Voucher voucher) {
        ShowVoucherFragment showVoucherFragment = new ShowVoucherFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tag_voucher", voucher);
        showVoucherFragment.Da(bundle);
        showChildFragment(showVoucherFragment);
    }

    @Override
    public void showCompetitionVoucher(Voucher voucher) {
        CompetitionVoucherFragment competitionVoucherFragment = new CompetitionVoucherFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tag_voucher", voucher);
        competitionVoucherFragment.Da(bundle);
        showChildFragment(competitionVoucherFragment);
    }

    @Override
    public void showCateringVoucher(Voucher voucher) {
        CateringVoucherFragment cateringVoucherFragment = new CateringVoucherFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tag_voucher", voucher);
        cateringVoucherFragment.Da(bundle);
        showChildFragment(cateringVoucherFragment);
    }

    @Override
    public void showRewardVoucher(Voucher voucher) {
        RewardVoucherFragment rewardVoucherFragment = new RewardVoucherFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tag_voucher", voucher);
        rewardVoucherFragment.Da(bundle);
        showChildFragment(rewardVoucherFragment);
    }

    @Override
    public void showBookAndShowVoucher(Voucher voucher) {
        BookAndShowVoucherFragment bookAndShowVoucherFragment = new BookAndShowVoucherFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tag_voucher", voucher);
        bookAndShowVoucherFragment.Da(bundle);
        showChildFragment(bookAndShowVoucherFragment);
    }

    @Override
    public void showCopyAndGoVoucher(Voucher voucher) {
        CopyAndGoFragment copyAndGoVoucherFragment = new CopyAndGoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tag_voucher", voucher);
        copyAndGoVoucherFragment.Da(bundle);
        showChildFragment(copyAndGoVoucherFragment);
    }

    @Override
    public boolean canRefresh(boolean forceRefresh) {
        // When there is no child yet, or the child is not a StateFragment, the RefreshController
        // is triggered and false is returned. Otherwise the child's answer is returned as is.
        Fragment childFragment = u9().I("child");
        if (childFragment instanceof StateFragment) {
            return ((StateFragment) childFragment).canRefresh(forceRefresh);
        }

        refreshController.refresh();
        return false;
    }

    @Override
    public void postOnReady(Runnable doAfter) {
        // Runs doAfter synchronously on the calling thread, and only when the network is
        // available; otherwise the action is dropped and no progress is shown.
        if (isNetworkAvailable()) {
            showProgress();
            doAfter.run();
        }
    }
}
