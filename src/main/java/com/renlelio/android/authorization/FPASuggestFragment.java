/*
 * Shows a screen, using the fragment_fpa_checkout layout, that offers to enable fingerprint
 * sign-in or to skip it. A skip tap goes to the presenter's skip(), and the presenter can call
 * back into showConfirmDialog and showEnabledToast. The dependency component comes from the
 * application component's fragment builder and is injected in onCreate. An AddressHost host, if
 * there is one, is told when the view is shown and when it is hidden. Completed authorization is
 * passed to HomeActivity.
 */
package com.renlelio.android.authorization;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.core.route.AuthorizationActivityData;
import com.renlelio.android.home.HomeActivity;
import com.renlelio.android.ui.views.dialogs.TwoButtonsAlert;

import app.mobile.main.auth.AuthFragmentHost;
import app.mobile.main.auth.FpaSuggestArgsBuilder;
import app.mobile.main.auth.FpaSuggestNavigator;
import app.mobile.main.core.dependencies.AppComponentContract;
import app.mobile.main.core.listeners.AddressHost;
import app.mobile.main.core.scope.AppComponentHost;
import app.mobile.main.di.components.AppComponent;
import app.mobile.main.di.components.fragments.AccountFragmentComponent;
import app.mobile.main.navigation.helpers.NavigationHelper;

import java.io.Serializable;

import androidx.appcompat.app.AppCompatActivity;

public class FPASuggestFragment extends StateFragment implements AuthFragmentHost {
    @BindView(R.id.btnDontUseFPA) public View skipLayout;
    /**
     * Set only when the attached context implements AddressHost and cleared in onDetach, which is
     * why each use checks for null.
     */
    public AddressHost listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AddressHost) {
            listener = (AddressHost)context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.injectDependencies();
    }

    @Override
    public Object createComponent(AppComponentHost host, AppComponentContract parent) {
        return buildComponent(host);
    }

    /**
     * Requires a non-null bundle holding a non-null AuthorizationActivityData under "auth_data"; a
     * missing key or a null value throws IllegalArgumentException.
     */
    @Override
    public s.v.d createSavedStateProvider(Bundle savedInstanceState) {
        FpaSuggestArgsBuilder args = new FpaSuggestArgsBuilder();
        // Lets the Bundle resolve the custom Parcelable class when it reads the value.
        savedInstanceState.setClassLoader(FpaSuggestArgsBuilder.class.getClassLoader());
        if (!savedInstanceState.containsKey("auth_data")) {
            throw new IllegalArgumentException("Required argument \"auth_data\" is missing and does not have an android:defaultValue");
        }
        // Checks the class rather than the instance, so for a given build it either always passes
        // or always fails.
        if (!Parcelable.class.isAssignableFrom(AuthorizationActivityData.class)
                && !Serializable.class.isAssignableFrom(AuthorizationActivityData.class)) {
            throw new UnsupportedOperationException(AuthorizationActivityData.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        AuthorizationActivityData data = (AuthorizationActivityData) savedInstanceState.get("auth_data");
        if (data == null) {
            throw new IllegalArgumentException("Argument \"auth_data\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("auth_data", data);
        return args;
    }

    @Override
    public String getTitle() {
        return G9(R.string.sign_or_create_account);
    }

    @Override
    public void onAuthorized(AuthorizationActivityData authData) {
        // The host must be a HomeActivity, or the cast below throws ClassCastException.
        xa().V().b0();
        HomeActivity homeActivity = (HomeActivity) xa();
        homeActivity.m0(authData);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_fpa_checkout;
    }

    @Override public void onDestroyView() {
        // Paired with onScreenShown in onViewCreated.
        if (listener != null) {
            listener.onScreenHidden();
        }
        super.onDestroyView();
    }

    @Override
    public void attachComponent(Object component) {
        ((AccountFragmentComponent) component).inject(this);
    }

    @Override
    public boolean shouldInitOnCreate() {
        return true;
    }

    @Override
    public void onBackPressed2() {
        // Forwarded only while s9() returns non-null.
        if (s9() != null) {
            s9().onBackPressed();
        }
    }

    @Override
    public void postOnReady(Runnable runnable) {
        // Nothing to do
    }

    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }

    public AccountFragmentComponent buildComponent(AppComponentHost host) {
        AppComponent.FragmentComponentBuilder builder =
                (AppComponent.FragmentComponentBuilder) ((AppComponent) JLApplication.getAppComponent()).fragmentComponentBuilder();
        // Throwing null raises a NullPointerException, so a null host is rejected before the
        // builder is used.
        if (host == null) {
            throw null;
        }
        builder.host = host;
        return builder.build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the injected presenter to be an FpaSuggestNavigator.
        skipLayout.setOnClickListener((v) -> ((FpaSuggestNavigator) presenter).skip());
        if (listener != null) {
            listener.onScreenShown();
        }
        store = NavHostFragment.Qa(this);
        // Built from store, so store must be assigned first.
        toaster = new NavigationHelper(store);
    }

    @Override
    public void showConfirmDialog() {
        // The alert key "new-fpa-confirm" identifies this confirmation. The host activity is cast
        // to AppCompatActivity.
        TwoButtonsAlert.showForKey((AppCompatActivity) xa(), "new-fpa-confirm");
    }

    @Override
    public void showEnabledToast() {
        Toast.makeText(v9(), R.string.fpa_enabled_toast, Toast.LENGTH_LONG).show();
    }
}
