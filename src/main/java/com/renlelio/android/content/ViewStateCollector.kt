/*
 * Applies the latest ViewState from the view model to the fragment's navigation host and web view.
 * The fragment collects it while STARTED, and a null state does nothing.
 */
package com.renlelio.android.content

import com.renlelio.android.content.WebViewContentViewModel.ViewState
import kotlinx.coroutines.flow.FlowCollector
import navigation.findNavigationHost

internal class ViewStateCollector(private val fragment: WebViewContentFragment): FlowCollector<ViewState?> {
    override suspend fun emit(value: ViewState?) {
        when (value) {
            is ViewState.ShowWebView -> {
                // Only a state not yet marked loaded acts. Loading is skipped when the web view
                // already shows exactly that URL, so collecting the same state again does not
                // reload the page.
                if (!value.loaded) {
                    fragment.findNavigationHost()?.close()
                    with(fragment.binding.webView) {
                        if (url != value.url) loadUrl(value.url)
                    }
                }
            }
            is ViewState.ShowNoInternet -> fragment.findNavigationHost()?.setLoading(true)
            is ViewState.Error -> fragment.findNavigationHost()?.postFailure(value.runnable, value.throwable)
            null -> Unit
        }
    }
}
