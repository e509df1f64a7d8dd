/*
 * Base for fragments that pair a presenter of type P with a component of type C and report screen
 * state to the hosting Context when it implements StateCallbacks. initComponent builds the
 * component once through createComponent, from the fragment arguments and the application's
 * component, and hands it to attachComponent on each call; it runs from W9 and, if it has not run
 * yet, from onCreateView. Lifecycle methods forward to the presenter: ma() attaches the view and
 * starts it, and pa() pauses and detaches it. Every presenter call is skipped while presenter is
 * null. State methods such as showProgress, setTitle and handleError forward to callbacks and do
 * nothing while it is null, which is the case before onAttach with such a Context and after ca().
 */
package com.renlelio.android.core.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import app.modules.common.core.AccountManager;
import app.modules.common.core.component.AppComponentContract;
import app.modules.common.core.state.AppComponentHost;
import app.modules.common.core.state.AppComponentProvider;
import app.modules.common.core.state.StateCallbacks;
import app.modules.common.core.state.mvp.ContactDetailsPresenterBase;
import app.modules.common.core.state.mvp.StateView;
import app.modules.common.core.ui.AuthorizationNavigator;

import androidx.navigation.NavController;

public abstract class StateFragment<P extends ContactDetailsPresenterBase, C> extends BaseFragment
    implements StateView {

    public AccountManager navigationHelper;
    public AuthorizationNavigator toaster;
    public NavController store;

    public final w.b.y.b disposables = new w.b.y.b();

    public P presenter;
    public C component;
    /**
     * initComponent sets this so that onCreateView does not repeat it; W9 calls initComponent
     * regardless of this flag.
     */
    public boolean initialized = false;
    public StateCallbacks callbacks;

    /**
     * Only initComponent calls this, and only when the arguments are non-null; the default null
     * gives AppComponentHost no saved-state provider.
     */
    public s.v.d createSavedStateProvider(Bundle savedInstanceState) {
        return null;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm =
            (ConnectivityManager) xa().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as available. No active network at all yields
        // false, and callbacks hear of the failure only on that false path.
        boolean isConnected =
            activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (!isConnected && callbacks != null) {
            callbacks.onNetworkUnavailable();
        }
        return isConnected;
    }

    @Override
    public void aa() {
        super.aa();

        if (presenter != null) {
            presenter.onDestroy();
        }

        disposables.d();

    }

    @Override
    public void ba() {
        // The presenter hears of onDestroyView before super.ba() releases the ButterKnife
        // bindings, while the bound views are still bound.
        if (presenter != null) {
            presenter.onDestroyView();
        }
        super.ba();
    }

    @Override
    public void showToast(String message) {
        toaster.showMessage(s9(), message);
    }

    @Override
    public void showToastRes(int messageId) {
        toaster.showMessageRes(messageId);
    }

    public abstract C createComponent(AppComponentHost host, AppComponentContract contract);

    public abstract String getTitle();

    public int getProgressViewId() {
        return 0;
    }

    public abstract void attachComponent(C component);

    @Override
    public void requestContentFocus() {
        // Requires the host to be an androidx.appcompat.app.AppCompatActivity whose e0() is non-null. No check is made here.
        View toolbar = ((androidx.appcompat.app.AppCompatActivity) xa()).e0().d();
        toolbar.requestFocus();
        toolbar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public boolean shouldShowProgress() {
        return false;
    }

    public boolean shouldSkipActionBar() {
        return false;
    }

    public boolean shouldInitOnCreate() {
        return true;
    }

    @Override
    public void showEmptyState() {
        if (callbacks != null) {
            callbacks.showEmptyState();
        }
    }

    @Override
    public void showErrorRes(int error) {
        if (callbacks != null) {
            callbacks.showErrorRes(error);
        }
    }

    public void onPrepare() {

    }

    public boolean canRefresh(boolean force) {
        return false;
    }

    @Override
    public void showProgress() {
        if (callbacks != null) {
            callbacks.showProgress();
        }
        setProgressVisible(true);
    }

    @Override
    public void hideProgress() {
        if (callbacks != null) {
            callbacks.hideProgress();
        }
        setProgressVisible(false);
    }

    @Override
    public void ca() {
        super.ca();

        this.callbacks = null;
    }

    @Override
    public void Q9(Bundle savedInstanceState) {
        super.Q9(savedInstanceState);

        // presenter.init receives this fragment here, separately from the attachView call in ma().
        if (presenter != null) {
            presenter.init(this);
        }
        h.k.a.d.d.o.g.h0(K);
    }

    @Override
    public void onBackPressed2() {
        if (s9() != null) {
            s9().onBackPressed();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StateCallbacks) {
            this.callbacks = (StateCallbacks) context;
        }
    }

    @Override
    public void W9(Bundle savedInstanceState) {
        // If attachComponent assigns presenter, it is already set when the null check below runs,
        // so the presenter gets onCreate.
        super.W9(savedInstanceState);
        Ja(shouldInitOnCreate());
        initComponent();

        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Override
    public void ma() {
        super.ma();

        if (presenter != null) {
            // attachView comes before onStart, and pa() reverses this with onPause then
            // detachView, so attachView and detachView pair up across ma() and pa().
            presenter.attachView(this);
            presenter.onStart();
        }

        applyDefaultTitle();

        if (K != null) {
            K.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        }

        // Unless shouldSkipActionBar() returns true, the host must be an
        // androidx.appcompat.app.AppCompatActivity, because this cast is not guarded by an
        // instanceof check as it is in BaseFragment.
        if (!shouldSkipActionBar()) {
            actionBarHelper.onScreenShown(((androidx.appcompat.app.AppCompatActivity) xa()).e0());
        }
    }

    @Override
    public void na(Bundle outState) {
        if (presenter != null) {
            presenter.onSaveState(outState);
        }
    }

    public abstract void postOnReady(Runnable runnable);

    public void applyDefaultTitle() {
        setTitle(getTitle());
    }

    @Override
    public void oa() {
        super.oa();
        // presenter.onResume runs after resumed is true, and pa() clears the flag before it calls
        // presenter.onPause.
        this.resumed = true;
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void pa() {
        super.pa();
        this.resumed = false;
        if (presenter != null) {
            presenter.onPause();
            presenter.detachView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (presenter != null) {
            presenter.onViewCreated();
        }
    }

    public void onPostResume() {
    }

    /**
     * Example: on the first call component is null, so createComponent receives an
     * AppComponentHost built from the arguments and, when they are non-null,
     * createSavedStateProvider(args), plus the app component from the Application, which must
     * implement AppComponentProvider. Later calls reuse the stored component but still call
     * attachComponent again.
     */
    public final void initComponent() {
        initialized = true;
        if (component == null) {
            Bundle args = f_3;
            component = createComponent(
                new AppComponentHost(
                    args, args == null ? null : createSavedStateProvider(args)),
                ((AppComponentProvider) xa().getApplication()).getAppComponent());
        }

        attachComponent(component);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whichever of W9 and onCreateView runs first creates the component, so it exists before
        // BaseFragment inflates and binds the layout.
        if (!initialized) {
            initComponent();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void ra(Bundle savedInstanceState) {
        super.ra(savedInstanceState);

        if (presenter != null) {
            presenter.onRestoreState(savedInstanceState);
        }
    }

    /**
     * Routed through showProgress and hideProgress, so both the callbacks and the fragment's own
     * progress view are updated.
     */
    public void setProgressShown(boolean shown) {
        if (shown) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    public void setTitleRes(int titleRes) {
        if (callbacks != null) {
            callbacks.setTitleRes(titleRes);
        }
    }

    @Override
    public void handleError(Throwable e, Runnable runnable) {
        if (callbacks != null) {
            callbacks.handleError(e, runnable);
        }
    }

    @Override
    public void runOnUi(Runnable runnable) {
        // With no callbacks the runnable is dropped, not run.
        if (callbacks != null) {
            callbacks.runOnUi(runnable);
        }
    }

    public void setTitle(String title) {
        if (callbacks != null) {
            callbacks.setTitle(title);
        }
    }


    @Override
    public void onEmptyAction() {
        if (callbacks != null) {
            callbacks.onEmptyAction();
        }
    }

    @Override
    public void resetState() {
        if (callbacks != null) {
            callbacks.resetState();
        }
    }

    @Override
    public void restoreContent() {
        if (callbacks != null) {
            callbacks.restoreContent();
        }
    }

    @Override
    public void onDataLoaded() {
        if (callbacks != null) {
            callbacks.onDataLoaded();
        }
    }

    public void setProgressVisible(boolean visible) {
        // A progress view id of 0, the default, makes this a no-op. Otherwise a view with that id
        // must exist in the layout, and when hidden it is set GONE rather than INVISIBLE, which
        // frees its space.
        int progressViewId = getProgressViewId();
        if (progressViewId == 0) {
            return;
        }
        View view = K;
        if (view != null && L9()) {
            view.findViewById(progressViewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void announceStringRes(int stringRes) {
        // The string is resolved before the null check, so the resource id must be valid even when
        // nothing is announced.
        String string = D9().getString(stringRes);
        if (K != null) {
            K.announceForAccessibility(string);
        }
    }
}
