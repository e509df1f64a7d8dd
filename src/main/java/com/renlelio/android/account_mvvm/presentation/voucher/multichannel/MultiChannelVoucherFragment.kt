/*
 * Shows one voucher either as a Compose screen, when the basket-state check is enabled and the
 * voucher is selectable, or as a classic layout with the voucher number, offer code and a barcode
 * image. Two coroutines started at construction collect the view model's state and navigation
 * events only while the fragment is at least STARTED. State updates place the barcode bitmap and
 * the footer dialog, and events open a URL or resolve a deep link. onViewCreated asks the view
 * model for the barcode, whose result comes back through that state flow.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.multichannel

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.FragmentMultiChannelVoucherBinding
import com.renlelio.android.core.db.entities.Voucher
import app.compose.setLambdaContent
import app.deeplink.DeepLinkResolver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.basket.state.BasketStateChecker
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.vouchers.navigation.MultiChannelVoucherFragmentArgs
import app.network.response.UrlManager
import app.ui.compose2.hide
import app.ui.compose2.show

class MultiChannelVoucherFragment : MultiChannelFragmentBase<MultiChannelVoucherViewModel>() {

  companion object {
    /**
     * Packs both values into the arguments bundle so that navArgs, and the lazy properties below,
     * can read them back later.
     */
    fun newInstance(voucher: Voucher, cardHasAttachedVoucher: Boolean) = MultiChannelVoucherFragment().apply {
      arguments = MultiChannelVoucherFragmentArgs(voucher, cardHasAttachedVoucher).toBundle()
    }
  }

  val viewModel: MultiChannelVoucherViewModel by viewModels()
  override fun hasCustomNavigation(): Boolean = true

  private val binding by viewBinding<FragmentMultiChannelVoucherBinding>(CreateMethod.BIND)
  private val navArgs by navArgs<MultiChannelVoucherFragmentArgs>()
  /**
   * Lazy, so navArgs is read on first access only, after arguments are set. The same instance is
   * later mutated by BarcodeEmitter when the selection state changes.
   */
  val voucher: Voucher by lazy { navArgs.voucher }
  private val selectableFlag: Boolean by lazy { navArgs.cardHasAttachedVoucher }

  @Inject
  lateinit var deeplinkBuilder: DeepLinkResolver

  @Inject
  lateinit var urlManager: UrlManager

  @Inject
  lateinit var featureFlags: BasketStateChecker

  /**
   * repeatOnLifecycle cancels each collection on stop and restarts it on the next start, so
   * emitters only touch the binding while the view is visible.
   */
  init {
    //barcode state
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.state.collect(BarcodeEmitter(this@MultiChannelVoucherFragment))
      }
    }

    //deeplinks
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.events.collect(DeeplinkEmitter(this@MultiChannelVoucherFragment))
      }
    }
  }

  @Subscribe
  fun onEvent(event: EventBus) {
    viewModel.openRewardDetails()
  }

  override fun onStart() {
    super.onStart()

    // Registration is paired with unregister in onStop, so the subscriber is registered at most
    // once at a time and gets no events while stopped.
    EventBus.getDefault()
      .register(this)
  }

  override fun onStop() {
    EventBus.getDefault().unregister(this)
    super.onStop()
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    super.onViewCreated(view, savedInstanceState)

    with(binding) {

      // Both conditions are needed for the Compose path. With the check enabled but isSelectable
      // false, the classic layout is shown instead.
      if (featureFlags.isEnabled() && voucher.isSelectable) {
        layout.hide()
        composeHeader.run {
          setLambdaContent {
            MultiChannelVoucherMain(viewModel, voucher, selectableFlag, { requireActivity().onBackPressedDispatcher.onBackPressed() })
          }
        }
      } else {
        layout.show()
        messageText.text = voucher.voucherNumber ?: ""
        titleText.text = voucher.offerCode ?: ""
        button.setOnClickListener {
          viewModel.openVoucherWebsite(voucher, true)
        }
        // Null or empty voucher numbers hide the barcode image and message, leaving only the title
        // and button.
        if (voucher.voucherNumber.isNullOrEmpty()) {
          binding.image.isVisible = false
          binding.messageText.isVisible = false
        }
      }
    }


    val imageWidth = resources.getDimensionPixelSize(R.dimen.multi_channel_qr_image_width)
    val imageHeight = resources.getDimensionPixelSize(R.dimen.multi_channel_qr_image_height)
    with(viewModel) {
      // Runs on both paths. A null voucher number is passed as an empty string rather than
      // skipped.
      createBarcodeAndShowVoucher(this@MultiChannelVoucherFragment.voucher.voucherNumber.orEmpty(), imageWidth, imageHeight)
      this@MultiChannelVoucherFragment.voucher.let { voucherAnalyticTracker.trackOpenedVoucher(it) }
    }
  }

  private class BarcodeEmitter(val fragment: MultiChannelVoucherFragment) :
    FlowCollector<MultiChannelVoucherViewModel.ViewState?> {
    override suspend fun emit(value: MultiChannelVoucherViewModel.ViewState?) {
      // Any other state, including null, is ignored, so earlier bitmap and dialog content stay in
      // place.
      if (value is MultiChannelVoucherViewModel.ViewState.ShowBarcode) {
        val bitmap = value.bitmap
        fragment.binding.image.setImageBitmap(bitmap)
        // show voucher dialog
        fragment.binding.composeFooter.run {
          setLambdaContent {
            VoucherDialogContent(
              fragment = fragment,
              showDialog = value.showVoucherAlert,
              confirmOnly = value.isInternalUrl
            )
          }
        }

        // sync the selection state onto the voucher
        val voucherIsSelected = value.isVoucherSelected
        // A null value means the state carries no selection, and the voucher keeps its current
        // flag.
        if (voucherIsSelected != null) {
          fragment.voucher.isSelected = voucherIsSelected
        }
      }
    }
  }
  private class DeeplinkEmitter(val fragment: MultiChannelVoucherFragment) :
    FlowCollector<MultiChannelVoucherViewModel.NavigationEvent> {

    override suspend fun emit(value: MultiChannelVoucherViewModel.NavigationEvent) {
      when (value) {
        is MultiChannelVoucherViewModel.NavigationEvent.OpenInWeb -> {
          fragment.browserLauncher.openUrl(fragment.requireActivity(), value.url, true)
        }
        is MultiChannelVoucherViewModel.NavigationEvent.OpenNextPageByDeepLink -> {

          val deeplink = fragment.deeplinkBuilder.getLinkTitle(value.deeplink)
          // An empty title from the resolver means the raw deep link is converted to the app
          // scheme. Otherwise the title is parsed as a URI and converted from the web scheme.
          val uriEdited = if (deeplink.isEmpty()) {
            fragment.urlManager.updateToAppScheme(value.deeplink)
          } else {
            fragment.urlManager.updateJLFromWebScheme(Uri.parse(deeplink))
          }

          // If navigation fails, the fallback follows the same condition as onViewCreated: the
          // Compose path opens the voucher website, and the classic path copies the voucher code.
          if (!fragment.navigateToUriWithDefaults(uriEdited))
            if (fragment.featureFlags.isEnabled() && fragment.voucher.isSelectable) {
              fragment.viewModel.openVoucherWebsite(fragment.voucher, true)
            } else {
              fragment.viewModel.copyVoucherCode(fragment.voucher, true)
            }
        }
      }
    }
  }
}
