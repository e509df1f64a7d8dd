/*
 * Shows product information HTML in a WebView. The DI component is built from the application's
 * product cache and injects UiUtils. onViewCreated binds the WebView, and after that the presenter
 * sends markup through loadHtml and a title through updateTitle. loadHtml configures the WebView,
 * sends every link tap out to openUrl, registers the view with Glassbox if recording has started,
 * and then loads the markup.
 */
package com.renlelio.android.product.brand_info_size_guide

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import appcomponent.AppComponentContract
import base.BaseFragment
import base.DataProvider
import binding.FragmentBinding
import browser.openUrl
import com.clarisite.mobile.Glassbox
import com.clarisite.mobile.exceptions.GlassboxRecordingException
import com.renlelio.android.R
import javax.inject.Inject
import productcommon.ProductCacheContract
import productinformation.ProductInformationPresenter
import productinformation.ProductInformationRouter
import productinformation.ProductInformationView
import productinformationdi.ProductInformationComponent
import ui.UiUtils

class ProductInformationFragment :
  BaseFragment<ProductInformationPresenter, ProductInformationView, ProductInformationRouter, ProductInformationComponent, FragmentBinding>(),
  ProductInformationView {

  lateinit var webView: WebView
  /**
   * Set only by updateTitle, so calling getFragmentTitle before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var fragmentTitle: String

  @Inject
  lateinit var uiUtils: UiUtils

  override fun getLayoutId(): Int = R.layout.fragment_product_information
  /**
   * Gives -1 only when there are no arguments at all; if arguments exist but lack toolbar_color,
   * Bundle.getInt returns 0.
   */
  override fun getToolbarColor() = arguments?.getInt("toolbar_color") ?: -1

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    webView = view.findViewById(R.id.product_information_webView)
  }

  override fun bindComponent(component: Any?) {
    (component as ProductInformationComponent?)?.inject(this)
  }

  override fun createComponent(dataProvider: DataProvider, appComponentContract: AppComponentContract) =
    (requireActivity().application as ProductCacheContract)
      .let { ProductInformationComponent.create(appComponentContract, dataProvider, it.provideProductCache()) }

  override fun updateTitle(title: String) {
    fragmentTitle = title
    presenter?.setToolbarTitle(title)
  }

  @Suppress("DEPRECATION")
  override fun loadHtml(dataString: String) {
    webView.settings.apply {
      setSupportZoom(false)
      builtInZoomControls = false
      cacheMode = WebSettings.LOAD_NO_CACHE
      javaScriptEnabled = true
    }
    uiUtils.setupWebView(webView)

    // Returning true stops the WebView from navigating by itself, so each tapped URL is handed to
    // openUrl with the host activity instead.
    webView.webViewClient = object : WebViewClient() {
      override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        openUrl(requireActivity(), url)
        return true
      }
    }

    if (Glassbox.isStarted()) {
      // A recording failure is only printed, so the HTML below still loads.
      try {
        Glassbox.trackView(webView)
      } catch (e: GlassboxRecordingException) {
        e.printStackTrace()
      }
    }

    // The lateinit webView must already be bound by onViewCreated, or this access throws.
    webView.loadDataWithBaseURL(null, dataString, "text/html", "UTF-8", null)
  }

  override fun runWhenReady(function: Runnable) {
    executeWhenReady(function)
  }

  override fun getFragmentTitle() = fragmentTitle
}
