/*
 * Packs many unrelated callbacks into one Function1: caseIndex picks the branch, and captured is
 * the object that branch works on, cast to the type the branch expects. Each branch also casts its
 * argument, so a wrong captured object or argument for a case throws ClassCastException. The
 * branches update view-model state or flows, handle fragment results, build a lazy list, or parse
 * a scanned QR code and send it to product, web or error handling. Each branch returns Unit, true,
 * or the badge value it computes, and any index without a branch of its own runs the sign-in error
 * case.
 */
package com.renlelio.android.account_mvvm.presentation

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.productview.ProductView
import app.vouchers2.VoucherBadging
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaBottomSheetDialogFragment
import com.renlelio.android.productSectionDetail.presentation.component.`ProductSpecsComposableKt$ProductSpecsComposable$lambda$1$$inlined$items$default$1`
import com.renlelio.android.productSectionDetail.presentation.component.`ProductSpecsComposableKt$ProductSpecsComposable$lambda$1$$inlined$items$default$3`
import com.renlelio.android.productSectionDetail.presentation.component.`ProductSpecsComposableKt$ProductSpecsComposable$lambda$1$$inlined$items$default$4`
import com.renlelio.android.review.presentation.RatingsAndReviewsFragment
import com.renlelio.android.review.presentation.RatingsAndReviewsViewModel
import com.renlelio.android.scan.domain.QrCodeParser.ScanResult
import com.renlelio.android.scan.presentation.CaptureFragment
import com.renlelio.android.scan.presentation.CaptureViewModel
import com.renlelio.android.sign_in.auth0.SignInViewModel
import com.renlelio.android.ui.model.ar.ArToastType
import com.renlelio.android.ui.model.ui.UiReviewsSortingTypeMenuItemModel
import com.renlelio.android.ui.views.dialogs.JLBottomSheetDialogFragment
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.regex.Pattern
import logging.AppLogger
import app.presenter.base.ViewPresenter
import app.valuetypes.ValueWrapper
import app.runnables.MultiActionRunnable
import scanner.RawScanResult

class CallbackFunction(
    val captured: Any,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    private fun isStoreHost(text: String): Boolean {
        val host = text.substringBefore('/').substringBefore('?').substringBefore('#')
        if (!host.matches(Regex("[A-Za-z0-9.-]+"))) return false
        val lower = host.lowercase()
        return lower == "store.example" || lower.endsWith(".store.example")
    }
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val receiver = captured as AccountViewModel
                val flow = receiver.uiStateFlow
                val throwable = p1 as Throwable
                // The error state carries the failure together with a retry action built over the
                // same view model.
                val action = MultiActionRunnable(receiver, 5)
                flow.value = AccountViewModel.AccountUiState.Error(
                    action,
                    throwable
                )
                Unit
            }

            1 -> {
                val receiver = captured as MyJLCardFragment
                val it = p1 as Bundle
                // A missing key gives an empty string. Membership is refreshed only when the
                // result reports success and the view model asks for a refresh.
                val teldaRiaKey = it.getString("join_my_jl_key", "")
                val membershipIsSuccess = it.getBoolean("membership_is_success")
                if (TeldaRiaBottomSheetDialogFragment.TeldaRiaResultArgs(teldaRiaKey, membershipIsSuccess).membershipIsSuccess) {
                    val viewModel = receiver.viewModel
                    if (viewModel.shouldRefreshMembership) {
                        viewModel.membershipManager.refreshMembership(true)
                    }
                }
                true
            }

            2 -> {
                val receiver = captured as RewardsViewModel.UiState.Content
                val it = p1 as Voucher
                // Returns whatever the badging helper builds for this voucher, using the content
                // state's clip-to-card flag.
                VoucherBadging.createBadgeLabelAndColor(it, receiver.isClipToCardEnabled)
            }

            3 -> {
                val receiver = captured as ArToastType
                val view = p1 as ProductView
                view.showToast(receiver)
                Unit
            }

            4 -> {
                val receiver = captured as ViewPresenter
                val assignedAction = p1 as Function1<*, *>
                receiver.actionDispatcher.invoke(assignedAction)
                true
            }

            5 -> {
                val receiver = captured as ValriNoSubscriptionViewModel
                val it = p1 as String
                receiver.showDatePicker(it, true, selectedDate = null)
                Unit
            }

            6 -> {
                val list = captured as List<*>
                val scope = p1 as LazyListScope
                val defaultContentType = `ProductSpecsComposableKt$ProductSpecsComposable$lambda$1$$inlined$items$default$1`.INSTANCE
                // Adds one lazy item per list element with null keys, a per-item content type
                // drawn from the list, and item content wrapped as a composable lambda.
                val count = list.size
                val contentType = `ProductSpecsComposableKt$ProductSpecsComposable$lambda$1$$inlined$items$default$3`(defaultContentType, list)
                val itemContent = `ProductSpecsComposableKt$ProductSpecsComposable$lambda$1$$inlined$items$default$4`(list)
                @Suppress("UNCHECKED_CAST")
                scope.items(
                    count,
                    null,
                    contentType,
                    composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }

            7 -> {
                val receiver = captured as RatingsAndReviewsFragment
                val it = p1 as Bundle
                val args = JLBottomSheetDialogFragment.BottomSheetArgs.BottomSheetArgsFactory.fromBundle(it)
                val uiModel = args.uiModel
                // Only a sorting menu item reloads the reviews, and the new InitState holds the
                // source for the chosen sort. Any other model leaves the state unchanged, and true
                // is returned either way.
                if (uiModel is UiReviewsSortingTypeMenuItemModel) {
                    val viewModel = receiver.viewModel
                    val simpleFactory = viewModel.reviewsRepository.getReviews(ValueWrapper.TypeValue(uiModel.sortBy))
                    viewModel.viewState.value = RatingsAndReviewsViewModel.ReviewViewState.InitState(simpleFactory)
                }
                true
            }

            8 -> {
                val receiver = captured as CaptureFragment
                val it = p1 as RawScanResult
                val viewModel = receiver.viewModel
                val url = it.text
                // This is stored before success is checked, so even a failed scan replaces the
                // last scanned text.
                viewModel.lastScannedText = url
                if (it.isSuccess) {
                    // A successful scan with null text does nothing further.
                    if (url != null) {
                        val result = try {
                            // Decoding first resolves percent escapes before the patterns run. A
                            // malformed escape throws IllegalArgumentException and ends as
                            // IllegalQrCode.
                            val full = URLDecoder.decode(url, "UTF-8")
                            val productIdRegex = Pattern.compile("/p(\\d+)").matcher(full)
                            val schemePattern = Pattern.compile("^(https|http)://", Pattern.CASE_INSENSITIVE).matcher(full)
                            if (schemePattern.find()) {
                                val productId = if (productIdRegex.find()) productIdRegex.group(1).orEmpty() else ""
                                if (productId.isNotEmpty()) {
                                    ScanResult.FoundProductId(productId)
                                } else {
                                    ScanResult.IllegalQrCode
                                }
                            } else if (isStoreHost(full) && !full.contains("search-term=")) {
                                ScanResult.FoundUrl(full)
                            } else {
                                ScanResult.IllegalQrCode
                            }
                        } catch (e: UnsupportedEncodingException) {
                            AppLogger.error(e)
                            ScanResult.IllegalQrCode
                        } catch (e: IllegalArgumentException) {
                            AppLogger.error(e)
                            ScanResult.IllegalQrCode
                        }
                        AppLogger.debug("Got QR code result: $result")
                        when (result) {
                            is ScanResult.FoundProductId -> {
                                viewModel.showProduct(result.productId)
                            }

                            is ScanResult.FoundUrl -> {
                                // The URL is opened in the browser before tracking, so tracking
                                // never blocks the navigation.
                                viewModel.viewActions.tryEmit(CaptureViewModel.ViewAction.OpenInWebBrowser(result.url))
                                val tracker = viewModel.scanTracker
                                val target = result.url
                                if (target.contains("/Product.aspx") && target.contains("www.store.example/")) {
                                    // the product code sits between the host prefix and "/Product.aspx"
                                    val start = target.lastIndexOf("www.store.example/") + 18
                                    val end = target.indexOf("/Product.aspx")
                                    if (start < end && end < target.length) {
                                        tracker.trackProductCode(target.substring(start, end))
                                    }
                                } else if (target.contains("Fabric=")) {
                                    tracker.trackProduct("Fabric=", target)
                                } else if (target.contains("%2Fp")) {
                                    tracker.trackProduct("%2Fp", target)
                                } else if (target.contains("/p")) {
                                    tracker.trackProduct("/p", target)
                                } else if (target.contains("%2Fc")) {
                                    tracker.trackCategory("%2Fc", target)
                                } else if (target.contains("/c")) {
                                    tracker.trackCategory("/c", target)
                                }
                            }

                            ScanResult.IllegalQrCode -> {
                                viewModel.viewActions.tryEmit(CaptureViewModel.ViewAction.ShowIllegalQrCodeDialog)
                                val configParams = viewModel.featureConfig.isEnabled
                                val errorReporter = viewModel.errorReporter
                                // The illegal scan is reported together with the feature config
                                // flag, alongside the dialog emitted above.
                                errorReporter.reportError(2132018080, configParams)
                                // The analytics context carries the raw scanned text, not the
                                // decoded form.
                                val map = mapOf(
                                    Pair("event62", "1"),
                                    Pair("product.findingmethods", "search"),
                                    Pair("site.errormessage", "error failed qrcode: $url"),
                                    Pair("search.type", "scan qrcode")
                                )
                                errorReporter.analytics.trackAction("jl:search", "search", contextData = map)
                            }
                        }
                    }
                } else {
                    // On a failed scan, the pending flag is cleared and scanning is re-enabled and
                    // restarted, so the user can simply scan again.
                    viewModel.isResultPending = false
                    viewModel.isScanningEnabled = true
                    viewModel.startScanning()
                }
                Unit
            }

            else -> {
                // Any other caseIndex is treated as a sign-in failure. It stops loading and still
                // emits NextScreen with the current authorization data and registration flag.
                val receiver = captured as SignInViewModel
                val throwable = p1 as Throwable
                receiver.stopLoading()
                val flow = receiver.effects
                val isRegistration = receiver.authSettings.isRegistration
                val authorizationData = receiver.authorizationData
                flow.tryEmit(SignInViewModel.Effect.NextScreen(authorizationData, isRegistration))
                Unit
            }
        }
    }
}
