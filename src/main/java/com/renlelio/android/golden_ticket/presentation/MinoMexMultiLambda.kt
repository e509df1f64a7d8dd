/*
 * Packs five unrelated one-argument callbacks into a single function type, picking the body by
 * caseId and casting the two captured values and the argument to the types that case expects. Case
 * 0 builds a scratch-card view, 1 forwards a Boolean to a delivery-service click handler, 2 turns
 * a possibly null Location into a success or error callback, 3 fills a staggered grid with paged
 * gallery items, and any other id loads a URL into a WebView. If caseId and the captured values do
 * not match, the first cast throws ClassCastException.
 */
package com.renlelio.android.golden_ticket.presentation

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.widget.NestedScrollView
import androidx.paging.compose.LazyPagingItems
import callback.ResultCallback
import com.google.android.gms.location.LocationResult
import com.renlelio.android.account_mvvm.presentation.voucher.show.ShowVoucherLambda
import com.renlelio.android.core.models.MinoMexModel
import com.renlelio.android.golden_ticket.databinding.ItemMinoMexScratchBinding
import com.renlelio.android.pdp.domain.model.component_data.additional_services.DeliveryService
import com.renlelio.android.store.domain.exceptions.LocationNotAvailableException
import com.renlelio.android.ugc.presentation.gallery.component.UgcGalleryGridContent

class MinoMexMultiLambda(
  val caseId: Int,
  val capturedA: Any?,
  val capturedB: Any?,
) : (Any?) -> Any? {
  /**
   * Case 0 returns the inflated root View; every other case returns Unit.
   */
  override fun invoke(param0: Any?): Any? {
    val result = when (caseId) {
      0 -> {
          val `$state`: MinoMexModel.MinoMexState = capturedA as MinoMexModel.MinoMexState
          val `$viewModel`: MinoMexViewModel = capturedB as MinoMexViewModel
          // param0 must be a Context; the binding is inflated with no parent and left unattached,
          // so whoever receives binding.root has to place it.
          val layoutInflater = LayoutInflater.from(param0 as Context)
          val binding = ItemMinoMexScratchBinding.inflate(layoutInflater, null, false)
          with(binding) {
              // The listener gets the same binding whose root is returned, so it refers to the
              // views the caller actually shows.
              scratchView.setRevealListener(
              ScratchListener(
              viewState = `$state`,
              model = `$viewModel`,
              binding = binding
            )
            )}
          binding.root
        }
      1 -> {
          val `$onClick`: (DeliveryService, Boolean) -> Unit = capturedA as (DeliveryService, Boolean) -> Unit
          val `$service`: DeliveryService = capturedB as DeliveryService
          // param0 is the new Boolean value, passed as the handler's second argument after the
          // captured service.
          val it = param0 as Boolean
          `$onClick`(
            `$service`,
            `it`
          )
          Unit
        }
      2 -> {
          val `$emitter`: ResultCallback<LocationResult> = capturedB as ResultCallback<LocationResult>
          val `it` = param0 as Location?
          if (`it` != null) {
              val location = LocationResult.create(
                  arrayListOf(`it`)
              )
              `$emitter`.onSuccess(`location`)
            } else {
              `$emitter`.onError(LocationNotAvailableException())
            }
          Unit
        }
      3 -> {
          val `$ugcGalleryItems`: LazyPagingItems<*> = capturedA as LazyPagingItems<*>
          val `$onUgcImageClick`: (Any?) -> Unit = capturedB as (Any?) -> Unit
          val `$this$LazyVerticalStaggeredGrid`: LazyStaggeredGridScope = param0 as LazyStaggeredGridScope
          // The grid declares one slot per itemCount, for example 40 gives indices 0 to 39, each
          // keyed through ShowVoucherLambda and drawn by UgcGalleryGridContent for its index.
          val size = `$ugcGalleryItems`.itemCount
          val key = ShowVoucherLambda(`$ugcGalleryItems`, 6)
          val content = UgcGalleryGridContent(`$ugcGalleryItems`, `$onUgcImageClick`)
          `$this$LazyVerticalStaggeredGrid`.items(
              size,
              key as (Int) -> Any,
              itemContent = composableLambdaInstance(-20418715, true, content)
                  as @Composable LazyStaggeredGridItemScope.(Int) -> Unit
          )
          Unit
        }
      else -> {
          // param0 must be a NestedScrollView or the cast throws; the captured WebView then loads
          // the captured URL string.
          val `$webview`: WebView = capturedA as WebView
          val `$url`: String = capturedB as String
          val `it`: NestedScrollView = param0 as NestedScrollView
          `$webview`.loadUrl(
            `$url`
          )
          Unit
        }
    }
    return result
  }
}
