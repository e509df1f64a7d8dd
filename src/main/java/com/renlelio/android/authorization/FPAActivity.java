/*
 * Runs a sign-in screen that opens an FPADialog on first creation and drives sign-in from the
 * dialog's outcome. Outcomes and auth results arrive as sticky EventBus events while the activity
 * is between onStart and onStop. A recognized outcome either refreshes the session or signs in,
 * depending on isFromBasket. Every exit path sets a result code with authorizationData attached
 * and then finishes. pendingResult holds an auth result until the activity is resumed, so it is
 * never acted on in the background.
 */
package com.renlelio.android.authorization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.exceptions.CannotRefreshToken;
import com.renlelio.android.core.network.ApiException;
import com.renlelio.android.core.route.AuthorizationActivityData;
import com.renlelio.android.fpa.FPADialog;
import com.renlelio.android.networking.retrofit.RetrofitService;
import com.renlelio.android.ui.views.dialogs.OneButtonAlert;

import app.mobile.main.BaseActivity;
import app.mobile.main.auth.events.AuthEvent;
import app.mobile.main.core.UserRepository;
import app.mobile.main.core.auth.AuthRepository;
import app.mobile.main.core.session.SessionStore;
import app.mobile.main.di.components.AppComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FPAActivity extends BaseActivity {
    public FPAProgressDialog progressDialog;
    public AuthorizationActivityData authorizationData;
    public FPADialog fpaDialog;
    public boolean sendSignInAnalytics = true;
    public boolean isFromBasket = false;
    /**
     * Auth result that arrived while not resumed; onResume replays it and handleResult clears it.
     */
    public AuthEvent.AuthResult pendingResult;

    public SessionStore sessionStore;
    public AuthRepository authRepository;

    @Override
    public boolean allowsBackNavigation() {
        return false;
    }

    public static Intent createIntent(Context context, AuthorizationActivityData authData) {
        Intent intent = new Intent(context, FPAActivity.class);
        // The key must match the one read back in onCreate.
        intent.putExtra("authorization_data", authData);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        authorizationData = intent.getParcelableExtra("authorization_data");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // If there are no extras, the defaults stay: analytics on, basket off.
            sendSignInAnalytics = extras.getBoolean("EXTRA_NEED_SEND_SIGN_IN_ANALYTICS", true);
            isFromBasket = extras.getBoolean("EXTRA_IS_FROM_BASKET", false);
        }
        // Dependencies are taken by hand from the application component.
        AppComponent component = (AppComponent) JLApplication.getAppComponent();
        UserRepository userRepository = component.userRepositoryProvider.get();
        analyticsManager = component.analyticsManagerProvider.get();
        userPreferences = component.userPreferencesProvider.get();
        connectivityMonitor = component.connectivityMonitorProvider.get();
        RetrofitService service = component.retrofitServiceProvider.get();
        basketManager = component.basketManagerProvider.get();
        deepLinkRouter = component.deepLinkRouterProvider.get();
        featureToggles = component.featureTogglesProvider.get();
        screenTracker = component.screenTracker();
        navigationState = new s.v.b();
        crashReporter = component.crashReporterProvider.get();
        authRepository = component.authRepository();
        sessionStore = component.sessionStoreProvider.get();
        // Only on a fresh start; after recreation onStart recovers the existing dialog by the same
        // "FPA-Dialog" tag.
        if (savedInstanceState == null) {
            fpaDialog = new FPADialog();
            fpaDialog.Wa(V(), "FPA-Dialog");
        }
    }

    @Subscribe
    public void onEvent(OneButtonAlert.OneButtonEvent event) {
        // The key matches the alert shown for NO_INTERNET in handleResult, so that alert's event
        // closes the screen.
        if (event.key.equals("sigin_no_internet")) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingResult != null) {
            handleResult(pendingResult);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((JLApplication) JLApplication.instance).fpaScreenVisible = true;
        // Registering here also delivers sticky events posted while the activity was stopped.
        EventBus.getDefault().register(this);
        if (fpaDialog == null) {
            FPADialog existing = (FPADialog) V().I("FPA-Dialog");
            if (existing != null) {
                fpaDialog = existing;
            }
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(FPADialog.ResultEvent event) {
        // Removed at once so the same outcome is not handled again on the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        FPADialog.ResultEvent.Outcome outcome = event.outcome;
        if (outcome == FPADialog.ResultEvent.Outcome.RECOGNIZED) {
            // After 1000 ms; onRecognized does nothing if the activity is no longer resumed by
            // then, and it is not retried.
            new Handler().postDelayed(this::onRecognized, 1000);
        } else if (outcome == FPADialog.ResultEvent.Outcome.USE_PASSWORD) {
            cancelAndFinish();
            h.k.a.d.d.o.g.B();
        } else if (outcome == FPADialog.ResultEvent.Outcome.TOO_MANY_ATTEMPTS) {
            // Same deferral after 3000 ms through onTooManyAttempts.
            new Handler().postDelayed(this::onTooManyAttempts, 3000);
        } else if (outcome == FPADialog.ResultEvent.Outcome.CANCEL) {
            // Only when reportCancel is set is result 100461 recorded; otherwise the activity
            // finishes with no result set.
            if (authorizationData.reportCancel) {
                finishWithResult(100461);
            }
            finish();
            h.k.a.d.d.o.g.B();
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(AuthEvent.AuthResult event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Stored before the resumed check so that a result arriving while paused is replayed in
        // onResume.
        pendingResult = event;
        if (resumed) {
            handleResult(event);
        }

    }

    @Override
    public void onStop() {
        // Unregistered on stop, so events posted while stopped wait as sticky events until the
        // next onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
        ((JLApplication) JLApplication.instance).fpaScreenVisible = false;
    }

    public void onRecognized() {
        if (resumed) {
            startSignIn();
            h.k.a.d.d.o.g.B();
        }
    }

    public void onTooManyAttempts() {
        if (resumed) {
            cancelAndFinish();
            h.k.a.d.d.o.g.B();
        }
    }

    /**
     * Relies on fpaDialog having been set in onCreate or recovered in onStart.
     */
    public final void startSignIn() {
        fpaDialog.Sa(false, false);
        progressDialog = new FPAProgressDialog();
        progressDialog.Wa(V(), "FPA-Progress-Dialog");
        if (isFromBasket) {
            // From the basket, the success callback finishes with RESULT_OK directly and skips
            // handleResult, so sessionStore is not updated here; errors go to handleError.
            authRepository.refreshSession().h(errorReporter::report).n(w.b.b0.a.c).j(w.b.x.a.a.a())
                    .l(() -> {
                        finishWithResult(RESULT_OK);
                        finish();
                    }, this::handleError);
        }
        else {
            // Success is fed through onEvent, so it follows the same deferred path as an
            // externally posted result.
            authRepository.signIn(sendSignInAnalytics, true, "sign in")
                    .h(errorReporter::report).n(w.b.b0.a.c).j(w.b.x.a.a.a())
                    .l(() -> {
                        onEvent(new AuthEvent.AuthResult(AuthEvent.AuthResult.ResultStatus.SUCCESS, null));
                    }, this::handleError);
        }
    }

    /**
     * CannotRefreshToken finishes at once with 100468 from the basket or 100467 otherwise. An
     * ApiException becomes an ERROR result, and any other failure becomes NO_INTERNET.
     */
    public final void handleError(Throwable throwable) {
        if (throwable instanceof CannotRefreshToken) {
            if (isFromBasket) {
                finishWithResult(100468);
                finish();
            }
            else {
                finishWithResult(100467);
                finish();
            }
        }
        else if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            onEvent(new AuthEvent.AuthResult(AuthEvent.AuthResult.ResultStatus.ERROR, apiException.message));
        }
        else {
            onEvent(new AuthEvent.AuthResult(AuthEvent.AuthResult.ResultStatus.NO_INTERNET, null));
        }
    }

    public final void handleResult(AuthEvent.AuthResult result) {
        // Cleared first so that onResume does not run the same result twice.
        pendingResult = null;
        AuthEvent.AuthResult.ResultStatus status = result.status;
        if (status == AuthEvent.AuthResult.ResultStatus.SUCCESS) {
            sessionStore.onSignedIn();
            sessionStore.refresh();
            finishWithResult(RESULT_OK);
            finish();
        }
        else if (status == AuthEvent.AuthResult.ResultStatus.ERROR) {
            // progressDialog is null when the result did not come from startSignIn.
            if (progressDialog != null) {
                progressDialog.Sa(false, false);
            }
            Toast.makeText(this, R.string.fpa_details_were_updated, Toast.LENGTH_LONG).show();
            finishWithResult(100467);
            finish();
        }
        else if (status == AuthEvent.AuthResult.ResultStatus.NO_INTERNET) {
            // The screen stays open here; it closes only when the alert's event reaches
            // onEvent(OneButtonEvent).
            OneButtonAlert.showForKey("sigin_no_internet", this);

        }
    }

    public final void cancelAndFinish() {
        finishWithResult(100467);
        finish();
    }

    /**
     * Only records the result and the "auth_data" extra; each caller must still call finish().
     */
    public final void finishWithResult(int result) {
        Intent intent = new Intent();
        intent.putExtra("auth_data", authorizationData);
        setResult(result, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the returned result code through unchanged and closes this screen.
        finishWithResult(resultCode);
        finish();
    }

}
