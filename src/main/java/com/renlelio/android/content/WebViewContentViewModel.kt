/*
 * Holds a web content screen's state: it reads the screen arguments from the SavedStateHandle,
 * picks the URL to show and publishes it as a ShowWebView state. loadUrl is the only code here
 * that sets that state, and it adds a consent query parameter when one is available. Screen state
 * goes out through a StateFlow that starts at null, and one-off actions go through a SharedFlow.
 */
package com.renlelio.android.content

import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import callbacks.NoopValueCallback
import com.renlelio.android.networking.NetworkManager
import com.renlelio.android.networking.URLManagerImpl
import app.deeplink.DeepLinkResolver
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import privacy.PrivacyRepositoryWrapper
import sessionconfig.AppSessionConfig
import app.network.response.UrlManager

class WebViewContentViewModel(
  state: SavedStateHandle,
  val deepLinkBuilder: DeepLinkResolver,
  urlManager: URLManagerImpl,
  val webContentTracker: AppSessionConfig,
  val networkManager: NetworkManager,
  private val getUrlWithConsentUseCase: PrivacyRepositoryWrapper
) : ViewModel() {

  val urlManager: UrlManager = urlManager

  val mutableState = MutableStateFlow<ViewState?>(null)
  val state = mutableState.asStateFlow()

  /**
   * The extra buffer of one lets a single action be held when a collector is slow, so tryEmit can
   * succeed without suspending.
   */
  val mutableEvents = MutableSharedFlow<ViewAction>(extraBufferCapacity = 1)
  val events = mutableEvents.asSharedFlow()

  /**
   * Property initializers run in order, so args is read before init uses it; a missing contentUrl
   * throws here and fails ViewModel creation.
   */
  val args = WebViewContentFragmentArgs.fromSavedStateHandle(state)

  init {
    // Branch order sets precedence: with useUrlWithoutConvert and showWebPage both true,
    // contentUrl is used unchanged. showWebPage and searchRedirect both give createWebPageUrl, and
    // no flags gives createRenderUrl.
    val url = when {
      args.useUrlWithoutConvert -> {
        args.contentUrl
      }
      args.showWebPage -> {
        urlManager.createWebPageUrl(args.contentUrl)
      }
      args.searchRedirect -> {
          urlManager.createWebPageUrl(args.contentUrl)
        }
      else -> urlManager.createRenderUrl(args.contentUrl)
    }
    // The first state is published with loaded false.
    loadUrl(url = url, reload = false)
  }

  fun loadUrl(
    url: String,
    reload: Boolean
  ) {
    // Appends the consent query parameter when both its name and value are set
    val consentValue = getUrlWithConsentUseCase.dataPrivacyRepository.getEnsConsent()
    // Starts as the unmodified URL, so if parsing or building throws, the original URL is shown.
    var consentURL = url
    try {
      consentURL = Uri.parse(url).buildUpon()
        .let {
          // With a consent pair of ("c", "1"), a URL ending in "/page" becomes "/page?c=1"; if
          // either part is empty, the URL is rebuilt unchanged.
          if (consentValue.first.isNotEmpty() && consentValue.second.isNotEmpty()) {
            it.appendQueryParameter(consentValue.first, consentValue.second)
          } else {
            it
          }
        }
        .build()
        .toString()
    } catch (e: Exception) {
    }
    // The loaded field carries the caller's reload flag.
    mutableState.value = ViewState.ShowWebView(url = consentURL, loaded = reload)
  }

  sealed class ViewState {

    data class ShowWebView(
      val url: String,
      val loaded: Boolean
    ) : ViewState()

    data object ShowNoInternet : ViewState()

    data class Error(
      val throwable: Throwable?,
      val runnable: Runnable?
    ) : ViewState()
  }

  /**
   * One-off commands for the screen, sent through events rather than kept as state.
   */
  sealed class ViewAction {

    data class SaveState(val outState: Bundle?) : ViewAction()

    data class RestoreState(val savedInstanceState: Bundle?) : ViewAction()

    data object OpenPreviousWebPage : ViewAction()

    data class OpenNextPageByDeepLink(
      val deepLink: Uri,
      val shouldPopBackStack: Boolean
    ) : ViewAction()

    data class OpenStaticCustomTab(val url: String) : ViewAction()

    data class ClickSms(val smsNumber: String) : ViewAction()

    data class EvaluateJavascript(
      val script: String,
      val callback: ValueCallback<String?> = NoopValueCallback()
    ) : ViewAction()

    data object CloseFragment : ViewAction()
  }
}
