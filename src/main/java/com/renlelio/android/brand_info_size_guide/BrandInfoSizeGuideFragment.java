/*
 * Shows size-guide content as styled HTML inside a WebView, as a StateFragment that the base class
 * drives through these overrides. The title string is kept in contentUrl, so getTitle returns
 * whatever setTitle last stored, and setTitle also passes it to callbacks when they exist. For
 * dependency injection, an account component is built from the application-wide component and this
 * fragment is injected into it. loadContent needs webView to be bound already, because it sets up
 * the settings, installs a link handler and loads the page in one pass.
 */
package com.renlelio.android.brand_info_size_guide;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.navigation.NavArgs;

import app.modules.shared.base.di.AppComponentContract;
import app.modules.shared.base.mvp.AppComponentHost;
import app.modules.shared.brandinfo.BrandInfoSizeGuideFragmentArgs;
import app.modules.shared.brandinfo.BrandInfoSizeGuideView;
import app.modules.shared.di.component.AppComponent;
import app.modules.shared.di.component.account.AccountFragmentComponent;
import app.modules.shared.html.ViewStyler;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.dialog.OpenInBrowserAlert;

import java.util.Objects;

public class BrandInfoSizeGuideFragment extends StateFragment implements BrandInfoSizeGuideView {

    /**
     * Set by the view binding when the layout is bound, and set back to null on unbind.
     */
    @BindView(R.id.brand_info_webView)
    public WebView webView;

    /**
     * Holds the title text, not a URL: setTitle overwrites it and getTitle reads it back.
     */
    public String contentUrl;


    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_brand_info_size_guide;
    }

    @Override
    public String getTitle() {
        return this.contentUrl;
    }

    @Override
    public void setTitle(String title) {
        this.contentUrl = title;
        // When callbacks is null only the field changes and no title update is sent.
        if (callbacks != null) {
            callbacks.updateTitle(title);
        }
    }

    @Override
    public boolean shouldUseActionBar() {
        return false;
    }


    @Override
    public Object createComponent(AppComponentHost host, AppComponentContract baseComponent) {
        return buildComponent(host);
    }
    @Override
    public void attachComponent(Object component) {
        ((AccountFragmentComponent) component).injectBrandInfoSizeGuideFragment(this);
    }

    /**
     * Gets the account builder from the application component and sets host on it before building.
     * A null host throws NullPointerException after the builder is fetched but before its host
     * field is set.
     */
    public AccountFragmentComponent buildComponent(AppComponentHost host) {
        AppComponent.AccountComponentBuilder builder = (AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication.getComponent())
                .accountComponentBuilder();
        Objects.requireNonNull(host);
        builder.host = host;
        return builder.build();
    }


    @Override
    public void postOnReady(final Runnable runnable) {

    }

    @Override
    public NavArgs createSavedStateProvider(Bundle args) {
        return BrandInfoSizeGuideFragmentArgs.fromBundle(args);
    }

    @Override
    public void loadContent(String content) {
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        // LOAD_NO_CACHE makes the WebView load resources from the network instead of its cache, so
        // each load gets current content.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultFontSize(
                webView.getResources().getInteger(R.integer.webview_font_size));

        // links open through the browser alert instead of inside the web view
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                OpenInBrowserAlert.showAlert(s9(), url);
                return true;
            }
        });

        // The padding arguments are integer resource ids, not pixel values, and ViewStyler
        // receives them as ids. A null base URL means relative links in the content have no origin
        // to resolve against.
        webView.loadDataWithBaseURL(null, ViewStyler.buildStyledHtml(v9(),content,
                R.integer.webview_top_padding, R.integer.webview_botton_padding,
                R.integer.webview_start_padding, R.integer.webview_end_padding),
                "text/html", "UTF-8", null);
    }

}
