/*
 * Turns each one-shot ViewAction from the view model into work on the fragment: running scripts in
 * the web view, navigating by deep link, going back in web history, opening a custom tab, sending
 * an SMS and closing. The fragment collects its events flow with this class while STARTED. It
 * reaches straight into the fragment's binding, viewModel, browserLauncher and diagnosticHelper,
 * so it relies on the fragment's view being present when an action arrives.
 */
package com.renlelio.android.content

import com.renlelio.android.content.WebViewContentViewModel.ViewAction
import app.intent.sendSms
import kotlinx.coroutines.flow.FlowCollector
import navigation.Navigator
import navigation.findNavigationHost

internal class EventCollector(private val fragment: WebViewContentFragment): FlowCollector<ViewAction> {
    override suspend fun emit(value: ViewAction) {
        // A SaveState whose outState is null returns from emit without saving anything.
        when (value) {
            is ViewAction.SaveState -> fragment.onSaveInstanceState(value.outState ?: return)
            is ViewAction.RestoreState -> fragment.onViewStateRestored(value.savedInstanceState)
            is ViewAction.EvaluateJavascript -> fragment.binding.webView.evaluateJavascript(value.script, value.callback)
            is ViewAction.OpenNextPageByDeepLink -> {
                // For a modal page the fragment first leaves through back handling and then
                // navigates to the deep link, so the new page takes its place.
                if (value.shouldPopBackStack) {
                    fragment.onBackPressed()
                }
                Navigator.navigateToUri(fragment, value.deepLink)
            }
            is ViewAction.OpenPreviousWebPage -> {
                with(fragment) {
                    val backForwardList = binding.webView.copyBackForwardList()
                    val currentIndex = backForwardList.currentIndex
                    // Index 0 has no earlier entry, so nothing is reported. Otherwise the previous
                    // history URL goes to the view model with true, and then the web view itself
                    // goes back.
                    if (currentIndex > 0) {
                        viewModel.loadUrl(backForwardList.getItemAtIndex(currentIndex - 1).url, true)
                    }
                    binding.webView.goBack()
                }
            }
            is ViewAction.OpenStaticCustomTab -> fragment.run {
                val url = value.url
                // Closes the navigation host, if any, before the external tab opens. It then
                // reports the web view's current URL, or an empty string when there is none, back
                // to the view model.
                findNavigationHost()?.close()
                browserLauncher.openUrl(requireActivity(), url, true)
                viewModel.loadUrl(binding.webView.url.orEmpty(), true)
            }
            is ViewAction.ClickSms -> fragment.sendSms(value.smsNumber, "", diagnosticHelper = fragment.diagnosticHelper)
            is ViewAction.CloseFragment -> {
                // Hides the back button before the fragment leaves through back handling.
                fragment.setBackButtonVisible(false)
                fragment.onBackPressed()
            }
        }
    }
}
