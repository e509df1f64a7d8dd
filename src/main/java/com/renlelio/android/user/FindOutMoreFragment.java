/*
 * Shows a web page in a WebView that is kept for the fragment's whole life, with a white overlay
 * that can cover the page. The WebView and overlay are built once in onCreate, added to the bound
 * container each time the view is created, removed in onDestroyView and destroyed in onDestroy.
 * Through the view callbacks, setUpWebView configures the page and starts the load. showContent or
 * hideOverlay reveal the page, showError raises the overlay and registers retry, and finishFlow
 * navigates away. The url and title arguments are both required in the bundle.
 */
package com.renlelio.android.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.BaseUserFragment;

import app.main.core.base.flow.FlowState;
import app.main.core.base.state.ScreenState;
import app.main.core.base.ui.UiModule;
import app.main.core.base.web.AppWebChromeClient;
import app.main.core.di.component.AppComponentImpl;
import app.main.core.di.component.user.UserComponent;
import app.main.core.navigation.args.ScreenArgsFactory;
import app.main.core.navigation.toast.FindOutMoreToaster;
import app.main.core.user.FindOutMoreArgs;
import app.main.core.user.FindOutMorePresenter;
import app.main.core.user.FindOutMoreView;
import app.main.core.user.screen.ScreenArgs;

import androidx.appcompat.app.AppCompatActivity;

public class FindOutMoreFragment extends BaseUserFragment implements FindOutMoreView {

    /**
     * Host activity, captured in onAttach; finishFlow uses it for the back press and to open the
     * next screen.
     */
    public AppCompatActivity activity;
    /**
     * Created in onCreate rather than onCreateView, so the same WebView and its loaded page
     * outlive view recreation until onDestroy.
     */
    public WebView webView;
    public FlowState flowState;
    /**
     * White cover over the web view; it stays visible until hideOverlay or showContent hides it.
     */
    public FrameLayout overlay;
    /**
     * Filled from R.id.web_container by the binding class; onCreateView adds children right after
     * super.onCreateView, so it must be bound by then.
     */
    @BindView
    public ViewGroup mWebViewContainer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not an AppCompatActivity.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = new WebView(requireContext());
        overlay = new FrameLayout(requireContext());
        overlay.setBackgroundResource(R.color.white);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Added in this order so the overlay is drawn above the page.
        mWebViewContainer.addView(webView);
        mWebViewContainer.addView(overlay);
        FindOutMorePresenter fragmentPresenter = (FindOutMorePresenter) this.presenter;
        // After a failed load the overlay stays visible when the view is rebuilt; otherwise it is
        // hidden through the presenter's view reference.
        if (!fragmentPresenter.loadFailed) {
            fragmentPresenter.view.hideOverlay();
        }
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_order;
    }

    @Override
    public String getTitle() {
        return ((FindOutMorePresenter) presenter).title;
    }

    @Override
    public Object createComponent(UiModule uiComponent, ScreenState flowState) {
        return buildComponent(uiComponent);
    }

    @Override
    public s.v.d createArgs(Bundle bundle) {
        FindOutMoreArgs args = new FindOutMoreArgs();
        // The class loader is set before any lookup so values are read with the args class's
        // loader.
        bundle.setClassLoader(FindOutMoreArgs.class.getClassLoader());
        // Both keys must be present, or IllegalArgumentException is thrown; a key that maps to
        // null passes and stores null.
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        String url = bundle.getString("url");
        args.arguments.put("url", url);
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String title = bundle.getString("title");
        args.arguments.put("title", title);
        return args;
    }

    @Override
    public void injectDependencies(Object componentBuilder) {
        ((UserComponent) componentBuilder).inject(this);
    }

    public UserComponent buildComponent(UiModule uiComponent) {
        AppComponentImpl.UserComponentBuilder builder =
                (AppComponentImpl.UserComponentBuilder) ((AppComponentImpl) JLApplication.getComponent()).userComponentBuilder();
        // A null module throws NullPointerException before it is stored on the builder.
        if (uiComponent == null) {
            throw new NullPointerException();
        }
        builder.uiModule = uiComponent;
        return builder.build();
    }

    @Override
    public void onDestroyView() {
        // The kept views must leave this container, because a view that still has a parent cannot
        // be added to the next container created in onCreateView.
        mWebViewContainer.removeView(webView);
        mWebViewContainer.removeView(overlay);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Runs after onDestroyView has detached the WebView and releases it for good, so webView
        // must not be used afterwards.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's processing while the fragment is not resumed; onResume reverses it.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void finishFlow() {
        // Leave the page after a short delay and open destination 26
        webView.postDelayed(() -> {
            // Skips navigation if the view was torn down during the 200 ms wait; otherwise it goes
            // back first, then marks the flow inactive, then opens the next screen.
            if (isViewActive()) {
                activity.onBackPressed();
                flowState.setActive(false);
                ScreenArgs viewOnLoad = new ScreenArgsFactory().create(false, true, false);
                toaster.openFrom(activity, 26, viewOnLoad);
            }
        }, 200);
    }

    @Override
    public void setUpWebView(String url, WebViewClient webViewClient) {
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(webViewClient);

        WebSettings webSettings = webView.getSettings();
        // Multiple windows are off, so window requests from the page's JavaScript load in this
        // same WebView.
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Form data is neither saved nor kept from earlier input.
        webView.getSettings().setSaveFormData(false);
        webView.clearFormData();

        // A null url configures the view without loading anything.
        if (url != null) webView.loadUrl(url);

        // The plain chrome client set above is replaced once the load has been requested.
        webView.setWebChromeClient(new AppWebChromeClient());
        webSettings.setGeolocationEnabled(true);
    }

    @Override
    public void loadUrl(String html) {
        webView.loadUrl(html);
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public void hideOverlay() {
        overlay.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // Without callbacks the overlay still shows, but no retry action is registered.
        overlay.setVisibility(View.VISIBLE);
        Runnable overlayRetryRunnable = this::retry;
        if (callbacks != null) {
            callbacks.setRetryAction(overlayRetryRunnable);
        }
    }

    public void retry() {
        FindOutMorePresenter fragmentPresenter = (FindOutMorePresenter) this.presenter;
        // The failure flag is cleared first, so a view rebuilt during the reload hides the
        // overlay; the overlay itself stays up until showContent or hideOverlay runs.
        fragmentPresenter.loadFailed = false;
        fragmentPresenter.view.loadUrl(fragmentPresenter.url);
    }

    @Override
    public void showContent() {
        overlay.setVisibility(View.GONE);
        hideProgress();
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // finishFlow needs the toaster, which exists only once this has run.
        store = NavHostFragment.findNavController(this);
        toaster = new FindOutMoreToaster(store);
    }
}
