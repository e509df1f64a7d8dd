/*
 * Shows a bundle product's description as styled HTML in a WebView, titled with the product
 * description string and without the action bar. Its dependencies come from an account component
 * that createComponent builds and attachComponent injects.
 */
package com.renlelio.android.bundle_product_details

import android.webkit.WebView
import app.shared.common.core.base.AppComponentHost
import app.shared.common.core.component.AppComponentContract
import app.shared.common.description.ProductDescriptionView
import app.shared.common.injection.account.fragment.AccountFragmentComponent
import app.shared.common.styling.styleHtml
import com.renlelio.android.JLApplication
import com.renlelio.android.R
import com.renlelio.android.core.base.StateFragment

/**
 * The Fragment for Bundle Product Description
 *
 * @see ProductDescriptionView
 * @see StateFragment
 */
class BundleProductDetailsFragment : StateFragment<Void, Void>(), ProductDescriptionView {

    override val contentLayoutId get() = R.layout.fragment_product_bundle_details

    override fun shouldUseActionBar() = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds the component from the application-wide component with the given host; the contract
     * argument is not read.
     */
    override fun createComponent(componentHost: AppComponentHost?, appComponentContract: AppComponentContract): Any? {
        val componentBuilder = JLApplication.getAppComponent().accountComponentBuilder()
        componentBuilder.componentHost(componentHost)
        return componentBuilder.build()
    }

    override fun attachComponent(component: Any?) {
        (component as AccountFragmentComponent?)?.inject(this)
    }

    override fun getTitle(): String = getString(R.string.product_description)


    override fun ia() {
        super.ia()
        // Asks the presenter to retry with an empty string; the safe call skips this when no
        // presenter is set.
        mPresenter?.retry("")
    }

    /**
     * Load description in webview
     */
    override fun loadDescription(info: String) {
        // Both context and view are force-unwrapped, so this throws if it runs while the fragment
        // is detached or its view is gone.
        val styledHtml = context!!.styleHtml(info, R.integer.one_cell, R.integer.one_cell, R.integer.one_cell, R.integer.one_cell)
        view!!.findViewById<WebView>(R.id.productDetailsWebView)
                .loadDataWithBaseURL(null, styledHtml, "text/html", "UTF-8", null)
    }

    override fun postOnReady(callback: Runnable?) {

    }
}
