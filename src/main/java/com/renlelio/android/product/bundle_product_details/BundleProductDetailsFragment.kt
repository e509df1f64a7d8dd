/*
 * Shows a bundle product's description as HTML in a WebView. onViewCreated binds the WebView,
 * enables JavaScript and registers the view with Glassbox when recording has started; the
 * presenter then supplies markup through showProductInfo. The component is created without a
 * product cache, and pausing the screen clears the toolbar title.
 */
package com.renlelio.android.product.bundle_product_details

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import appcomponent.AppComponentContract
import base.BaseFragment
import base.DataProvider
import binding.FragmentBinding
import bundledetails.BundleProductDetailsPresenter
import bundledetails.BundleProductDetailsRouter
import bundledetails.BundleProductDetailsView
import bundledetailsdi.BundleProductDetailsComponent
import com.clarisite.mobile.Glassbox
import com.clarisite.mobile.exceptions.GlassboxRecordingException
import com.renlelio.android.R

class BundleProductDetailsFragment :
  BaseFragment<BundleProductDetailsPresenter, BundleProductDetailsView, BundleProductDetailsRouter, BundleProductDetailsComponent, FragmentBinding>(),
  BundleProductDetailsView {

  lateinit var productDetailsWebView: WebView

  override fun bindComponent(component: Any?) {
    (component as BundleProductDetailsComponent?)?.inject(this)
  }

  override fun getLayoutId() = R.layout.fragment_product_bundle_details
  override fun runWhenReady(runnable: Runnable) { }
  /**
   * Gives -1 only when arguments are absent; if the key is missing from existing arguments, the
   * result is 0.
   */
  override fun getToolbarColor() = arguments?.getInt("toolbar_color") ?: -1
  override fun getFragmentTitle() = getString(R.string.product_description)
  override fun showProductInfo(info: String) {
    // Valid only after onViewCreated has assigned the WebView; before that the lateinit access
    // throws.
    productDetailsWebView.loadDataWithBaseURL(null, info, "text/html", "UTF-8", null)
  }

  override fun createComponent(dataProvider: DataProvider, appComponentContract: AppComponentContract) =
    BundleProductDetailsComponent.create(appComponentContract, dataProvider)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    productDetailsWebView = view.findViewById(R.id.productDetailsWebView)

    productDetailsWebView.settings.javaScriptEnabled = true

    if (Glassbox.isStarted()) {
      try {
        Glassbox.trackView(productDetailsWebView)
      } catch (e: GlassboxRecordingException) {
        // The exception is swallowed after printing, so view setup still completes.
        e.printStackTrace()
      }
    }
  }

  override fun onPause() {
    super.onPause()
    // Sets a blank title through the presenter on every pause; if the presenter is null, nothing
    // happens.
    presenter?.setToolbarTitle("")
  }
}
