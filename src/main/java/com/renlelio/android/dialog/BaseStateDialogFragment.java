/*
 * A dialog base class that builds a dependency component once, injects it, and forwards its own
 * hook methods to a presenter that drives this StateView. Error, no-internet and generic-error
 * states are shown in an inline error view once bindViews has set one. Until then they go to the
 * host activity if it implements RetryHandler. The error methods store one pending retryAction,
 * which runs once, either from the retry button or from ma, and is then cleared. Taps on the card,
 * rewards, kd and dont-miss areas go to a HostListener taken from the Context passed to T9 and
 * cleared in ca.
 */
package com.renlelio.android.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.renlelio.android.core.base.dialogs.BaseRetainedDialogFragment;

import app.shared.common.core.presentation.AppComponentHost;
import app.shared.common.core.presentation.ComponentProvider;
import app.shared.common.core.presentation.RetryHandler;
import app.shared.common.core.presentation.contract.ContactDetailsPresenterBase;
import app.shared.common.core.presentation.contract.StateView;
import app.shared.common.core.di.AppComponentContract;
import app.shared.common.core.user.MembershipState;
import app.shared.common.core.user.SessionStore;
import app.shared.common.core.errors.ErrorHandler;
import app.shared.common.core.AccountManager;
import app.shared.common.state.ErrorCallback;
import app.shared.common.state.HostListener;
import app.shared.common.state.AnimRes;
import app.shared.common.state.DrawableRes;
import app.shared.common.state.IdRes;
import app.shared.common.state.StringRes;

/**
 * P is the presenter type and C is the component type; subclasses build C in createComponent and
 * receive it again in injectComponent.
 */
public abstract class BaseStateDialogFragment<P extends ContactDetailsPresenterBase, C> extends BaseRetainedDialogFragment implements StateView {

    /**
     * Final, so the same container lives for the whole fragment; aa clears it with d().
     */
    public final w.b.y.b disposables = new w.b.y.b();
    public P presenter;
    public ErrorHandler errorHandler;
    public AccountManager connectivity;
    public SessionStore sessionStore;
    public MembershipState userInfo;
    /**
     * Set by initComponent so that Z9 only builds the component when W9 has not already done so.
     */
    public boolean componentInitialized = false;
    public TextView errorMessage;
    public TextView errorTitle;
    public View loadingView;
    /**
     * Only one retry is held at a time: each showGenericError or showNoInternet replaces it, and
     * it is set to null right after it runs.
     */
    public Runnable retryAction;
    public ViewGroup dontMissLayout;
    public ViewGroup bottomContainer;
    public HostListener hostListener;
    public View errorView;
    /**
     * Created once and then reused, because initComponent only calls createComponent while this is
     * null.
     */
    public C component;

    /**
     * The error int reaches the host only when it implements RetryHandler; for any other host it
     * is silently dropped.
     */
    public static void notifyHostActivity(BaseStateDialogFragment fragment, int error) {
        s.n.d.d fragmentActivity = fragment.s9();
        if (fragmentActivity instanceof RetryHandler) {
            ((RetryHandler) fragmentActivity).showMessage(error);
        }
    }

    public abstract void injectComponent(C component);

    public abstract C createComponent(AppComponentHost appComponentHost,
                                      AppComponentContract appComponentContract);

    /**
     * Returns null by default; initComponent only calls it when the arguments bundle f_3 is
     * non-null.
     */
    public s.v.d createArgs() {
        return null;
    }

    @Override
    public void T9(Context context) {
        super.T9(context);
        // A context that does not implement HostListener leaves the listener null, so the area-tap
        // handlers do nothing.
        if (context instanceof HostListener) {
            hostListener = (HostListener) context;
        }
    }

    @Override
    public void Q9(Bundle outState) {
        super.Q9(outState);

        // Skipped while no presenter has been assigned.
        if (presenter != null) {
            presenter.attachView(this);
        }

        h.k.a.d.d.o.g.h0(K);
    }

    @Override
    public void W9(Bundle outState) {
        super.W9(outState);
        Ja(true);
        // Runs initComponent after Ja(true) and sets componentInitialized, so Z9 will not build
        // the component again.
        initComponent();
    }

    @Override
    public View Z9(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        if (!componentInitialized) {
            initComponent();
        }
        // Y is used as the layout resource; when it is 0, nothing is inflated and null is
        // returned.
        View view = Y != 0 ? paramLayoutInflater.inflate(
                Y, paramViewGroup, false) : null;
        return view;
    }

    /**
     * The component is built only on the first call, but injectComponent runs on every call, even
     * when the component is reused. The application must implement ComponentProvider, or the cast
     * throws ClassCastException.
     */
    public final void initComponent() {
        componentInitialized = true;
        if (component == null) {

            Bundle arguments = f_3;
            s.v.d args = null;
            // With no arguments bundle, AppComponentHost receives (null, null) and createArgs is
            // never called.
            if (arguments != null) {
                args = createArgs();
            }

            component = createComponent(new AppComponentHost(arguments, args),
                    ((ComponentProvider) xa().getApplication()).getAppComponent());
        }
        injectComponent(component);
    }

    /**
     * No-op defaults for the StateView callbacks; subclasses override the ones they need.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showRefreshing() {
    }

    @Override
    public void hideRefreshing() {
    }

    @Override
    public void hideEmptyState() {
    }

    @Override
    public void showWarningMessage(int error) {
    }

    @Override
    public void showSuccessMessage(int error) {
    }

    @Override
    public void showInfoMessage(int error) {
    }

    @Override
    public void goBack() {
        ComponentActivity activity = s9();
        // Does nothing while s9() returns null.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void showErrorMessage(String error) {
        xa();
        throw null;
    }

    @Override
    public void ma() {
        I = true;
        // A retry queued while in the error state runs once, before the presenter takes the view
        // and resumes.
        if (retryAction != null) {
            retryAction.run();
            retryAction = null;
        }
        if (presenter != null) {
            presenter.takeView(this);
            presenter.resume();
        }
    }

    @Override
    public void na(Bundle outState) {
        super.na(outState);

        if (presenter != null) {
            // The same bundle goes to the presenter so it can add its own state.
            presenter.saveState(outState);
        }
    }

    @Override
    public void oa() {
        super.oa();

        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void pa() {
        super.pa();

        if (presenter != null) {
            // stop is called before dropView, so the presenter stops while it still holds the
            // view.
            presenter.stop();
            presenter.dropView();
        }
    }

    @Override
    public void qa(View paramView, Bundle paramBundle) {
        // Only notifies the presenter; super is not called here.
        if (presenter != null) {
            presenter.onViewReady();
        }
    }

    @Override
    public void ra(Bundle outState) {
        I = true;

        if (presenter != null) {
            // The bundle may be null when there is no saved state; the presenter receives it as
            // is.
            presenter.restoreState(outState);
        }
    }

    @Override
    public void ca() {
        // Cleared before super, so area taps after this point are ignored.
        hostListener = null;
        super.ca();
    }

    @Override
    public void aa() {
        I = true;

        if (presenter != null) {
            // The presenter is detached first, then every subscription in disposables is cleared.
            presenter.detachView();
        }

        disposables.d();
    }

    /**
     * Setting errorView here switches showError, hideError, showGenericError and showNoInternet to
     * inline handling. Each looked-up id must exist in root, because the results are used without
     * null checks. It also reads userInfo and connectivity, so both must be set before it runs.
     */
    public void bindViews(View root) {
        errorView = root;
        Button retry = (Button) root.findViewById(IdRes.try_again);
        ViewGroup cardView = (ViewGroup) root.findViewById(IdRes.view_card);
        ViewGroup rewardsView = (ViewGroup) root.findViewById(IdRes.view_rewards);
        ViewGroup kdView = (ViewGroup) root.findViewById(IdRes.kd_main_container);
        TextView offlineText = (TextView) root.findViewById(IdRes.offline_text);
        TextView myJlText = (TextView) root.findViewById(IdRes.my_jl_text);
        AppCompatImageView jlImage = (AppCompatImageView) root.findViewById(IdRes.jl_card_image);

        // For example, kd enabled with connectivity.isActive() false makes the bottom container
        // VISIBLE and shows offline_kd_available; in every other case the container is GONE and
        // offline_kd_unavailable is shown.
        boolean isKdAvailable = userInfo.isKdEnabled()
                && !connectivity.isActive();

        bottomContainer = (ViewGroup) root.findViewById(IdRes.bottom_container);
        bottomContainer.setVisibility(isKdAvailable ? View.VISIBLE : View.GONE);
        offlineText.setText(isKdAvailable ? StringRes.offline_kd_available : StringRes.offline_kd_unavailable);

        // Waitrose card holders get the Waitrose label and thumbnail; everyone else gets the John
        // Lewis ones.
        boolean isWaitroseCard = userInfo.isWaitroseCardHolder();
        myJlText.setText(G9(isWaitroseCard ? StringRes.my_jl_my_waitrose_card
                : StringRes.my_john_lewis_card));
        jlImage.setImageResource(isWaitroseCard ? DrawableRes.waitrosecard_thumb
                : DrawableRes.jlcard_thumb);

        retry.setOnClickListener(this::onRetryClicked);
        // Each area tap calls Qa() and then forwards to the host listener.
        cardView.setOnClickListener(v -> {
            Qa();
            onCardClicked();
        });
        rewardsView.setOnClickListener(v -> {
            Qa();
            onRewardsClicked();
        });
        kdView.setOnClickListener(v -> {
            Qa();
            onKdClicked();
        });

        errorTitle = (TextView) root.findViewById(IdRes.no_intetnet_tv);
        errorMessage = (TextView) root.findViewById(IdRes.tv_no_internet_info);
        loadingView = root.findViewById(IdRes.loading_try);
        dontMissLayout = (ViewGroup) root.findViewById(IdRes.dont_miss_main_layout);
        // Shown only while connectivity.isActive() is false, the opposite of the bottom
        // container's extra kd check.
        dontMissLayout.setVisibility(connectivity.isActive() ? View.GONE : View.VISIBLE);
        dontMissLayout.setOnClickListener(v -> {
            Qa();
            onDontMissClicked();
        });
    }

    public final void onKdClicked() {
        HostListener listener = hostListener;
        // The null check makes taps harmless after ca has cleared the listener or when the host
        // never implemented HostListener.
        if (listener != null) {
            listener.openKd();
        }
    }

    public final void onCardClicked() {
        HostListener listener = hostListener;
        if (listener != null) {
            listener.openCard();
        }
    }

    public final void onRewardsClicked() {
        HostListener listener = hostListener;
        if (listener != null) {
            listener.openRewards();
        }
    }

    public final void onDontMissClicked() {
        HostListener listener = hostListener;
        if (listener != null) {
            listener.openDontMiss();
        }
    }

    @Override
    public void showError(Throwable error, Runnable retryAction) {
        // Inline errors are handed to errorHandler with an ErrorCallback that wraps this view and
        // the retry. Without an inline view, the error goes to a RetryHandler host, or is dropped
        // if there is none.
        if (errorView != null) {
            errorHandler.handle(error, new ErrorCallback(this, retryAction));
        } else {
            s.n.d.d activity = s9();
            if (activity instanceof RetryHandler) {
                ((RetryHandler) activity).showError(error, retryAction);
            }
        }
    }

    @Override
    public void onSessionExpired() {
        ((RetryHandler) xa()).onSessionExpired();
    }

    @Override
    public void hideError() {
        // After hiding, showErrorView resets the texts and spinner, so the next error shows up
        // without a leftover animation.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
            showErrorView();
        } else {
            s.n.d.d activity = s9();
            if (activity instanceof RetryHandler) {
                ((RetryHandler) activity).hideError();
            }
        }
    }

    public void showGenericError(Runnable runnable) {
        if (errorView != null) {
            retryAction = runnable;

            // Unlike showNoInternet, a generic error hides the kd and dont-miss areas so only the
            // error message stays visible.
            if (bottomContainer != null) {
                bottomContainer.setVisibility(View.GONE);
            }

            if (dontMissLayout != null) {
                dontMissLayout.setVisibility(View.GONE);
            }

            errorTitle.setText(StringRes.something_went_wrong);
            errorMessage.setText(StringRes.please_try_to_reload_page);
            errorView.setVisibility(View.VISIBLE);

            showErrorView();
        } else {
            s.n.d.d activity = s9();
            if (activity instanceof RetryHandler) {
                ((RetryHandler) activity).showGenericError(runnable);
            }
        }
    }

    @Override
    public void showNoInternet(Runnable retryAction) {
        if (errorView != null) {
            // The bottom container and dont-miss area keep the visibility that bindViews gave
            // them.
            this.retryAction = retryAction;

            errorTitle.setText(StringRes.internet_connection_lost);
            errorMessage.setText(StringRes.it_may_be_your_network);
            errorView.setVisibility(View.VISIBLE);

            showErrorView();
        } else {
            s.n.d.d activity = s9();
            if (activity instanceof RetryHandler) {
                ((RetryHandler) activity).showNoInternet(retryAction);
            }
        }
    }

    public void onRetryClicked(View view) {
        // Start loading progressbar
        errorTitle.setVisibility(View.GONE);
        // Swaps the error texts for the rotating loading view while the retry runs.
        errorMessage.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startAnimation(AnimationUtils.loadAnimation(za(), AnimRes.progress_rotation));

        if (retryAction != null) {
            retryAction.run();
            // Cleared after running, so a second tap does nothing until a new error stores another
            // retry.
            retryAction = null;
        }
    }

    /**
     * Undoes onRetryClicked: brings back both texts and stops and hides the loading view.
     */
    public final void showErrorView() {
        // Reset progressbar
        errorTitle.setVisibility(View.VISIBLE);
        errorMessage.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        loadingView.clearAnimation();
    }
}
