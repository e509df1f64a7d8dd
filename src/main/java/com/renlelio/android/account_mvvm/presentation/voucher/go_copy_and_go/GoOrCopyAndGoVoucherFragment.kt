/*
 * Shows one voucher and turns its view model's state and navigation events into layout changes,
 * dialogs and navigation. Two collectors are launched at construction, and each runs only while
 * the fragment is STARTED. One reads Content states to choose the layouts, the button label and an
 * optional alert for GO or COPY_AND_GO vouchers. The other handles web and deep-link events and
 * can fall back to calling the view model directly. EventBus registration follows onStart and
 * onStop, so reward-detail posts arrive only while the fragment is started.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.FragmentGoOrCopyAndGoVoucherBinding
import com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go.GoOrCopyAndGoVoucherViewModel.NavigationEvent
import com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go.GoOrCopyAndGoVoucherViewModel.ViewState
import com.renlelio.android.core.db.entities.VoucherType
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.DeepLinkResolver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.basket.state.BasketStateChecker
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.support.VoucherUtils.Companion.isInternalLink
import app.network.response.UrlManager
import app.ui.compose2.hide
import app.ui.compose2.show

@AndroidEntryPoint
class GoOrCopyAndGoVoucherFragment :
    GoOrCopyAndGoFragmentBase<GoOrCopyAndGoVoucherViewModel>(R.layout.fragment_go_or_copy_and_go_voucher) {

    /**
     * Resolver used for two things: deciding the GO button label through isInternalLink, and
     * turning a deep link into a link title during navigation.
     */
    @Inject
    lateinit var deeplinkBuilder: DeepLinkResolver

    @Inject
    lateinit var urlManager: UrlManager

    /**
     * Gates both the Compose copy-and-go content and the direct tracking-and-open fallback; each
     * gate also requires voucher.isSelectable.
     */
    @Inject
    lateinit var featureFlags: BasketStateChecker

    /**
     * Fragment-scoped view model shared by the click listener, both collectors and the EventBus
     * handler.
     */
    val viewModel: GoOrCopyAndGoVoucherViewModel by viewModels()
    /**
     * BIND mode binds the view inflated from the layout passed to the base constructor, so binding
     * is only usable once that view exists.
     */
    private val binding: FragmentGoOrCopyAndGoVoucherBinding by viewBinding(CreateMethod.BIND)

    override fun hasOwnToolbar(): Boolean = true

    /**
     * Delivered only between onStart and onStop; each delivery asks the view model to post reward
     * details again.
     */
    @Subscribe
    fun onEvent(event: EventBus) {
        viewModel.postRewardDetails()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.actionButton).setOnClickListener { viewModel.onVoucherClicked(false) }

        val model = viewModel
        // Runs on every onViewCreated, so a view that is created again records another open.
        model.voucherTracker.trackOpenedVoucher(model.voucher)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering before super.onStop mirrors registering after super.onStart, so no event
        // reaches a stopped fragment.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    init {
        lifecycleScope.launch {
            // Collection starts at each onStart and is cancelled at each onStop, so binding is
            // only touched while the view exists.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiModel ->
                    if (uiModel is ViewState.Content) {
                        uiModel.voucher.also { voucher ->
                            when (voucher.type) {
                                // A GO voucher shows only the go layout; the button reads "join
                                // go" when isInternalLink accepts the website and "shop now"
                                // otherwise.
                                VoucherType.GO -> {
                                    binding.goOptionLayout.show()
                                    binding.copyAndGoOptionLayout.hide()
                                    (binding.actionButton).text = if (isInternalLink(
                                            voucher.website,
                                            false,
                                            deeplinkBuilder,
                                        )
                                    ) {
                                        resources.getString(R.string.rewards_vouchers_join_go)
                                    } else {
                                        resources.getString(R.string.rewards_vouchers_shop_now)
                                    }
                                }

                                VoucherType.COPY_AND_GO -> {
                                    // When both conditions hold, the go layout is hidden and a
                                    // Compose title is drawn, while copyAndGoOptionLayout keeps
                                    // its previous visibility. Otherwise both layouts are shown
                                    // with the offer code and a copy-and-go label.
                                    if (featureFlags.isEnabled() && voucher.isSelectable) {
                                        binding.goOptionLayout.hide()
                                        binding.copyAndGoComposeView.setLambdaContent {
                                            Column(
                                                modifier = Modifier
                                                    .wrapContentHeight()
                                                    .padding(start = 16.dp, bottom = 16.dp)
                                            ) {
                                                Text(
                                                    text = stringResource(R.string.rewards_vouchers_shop_now),
                                                    style = MaterialTheme.typography.titleMedium,
                                                    modifier = Modifier
                                                        .wrapContentHeight()
                                                        .padding(bottom = 12.dp)
                                                )
                                            }
                                        }
                                    } else {
                                        binding.goOptionLayout.show()
                                        binding.copyAndGoOptionLayout.show()
                                        binding.voucherText.text = voucher.offerCode
                                        (binding.actionButton).text =
                                            resources.getString(R.string.rewards_vouchers_copy_and_go)
                                    }
                                }

                                else -> Unit
                            }
                            // Content is replaced on each Content emission. When showVoucherAlert
                            // is false it is empty, which removes any dialog shown earlier.
                            binding.goComposeView.setLambdaContent {
                                if (uiModel.showVoucherAlert) {
                                    // Dismissing and confirming both call closeVoucherDetails. The
                                    // confirm label is "join go on offer" when isInternalUrl is
                                    // true and "shop now" otherwise.
                                    AlertDialog(
                                        onDismissRequest = viewModel::closeVoucherDetails,
                                        title = { Text(text = stringResource(R.string.on_offer_title)) },
                                        text = {
                                            Text(
                                                text = buildAnnotatedString {
                                                    // The message is the localized description, then a
                                                    // semibold domain, then a period.
                                                    append(stringResource(R.string.alert_voucher_description))
                                                    withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                                                        append("store.example")
                                                    }
                                                    append(".")
                                                },
                                            )
                                        },
                                        confirmButton = {
                                            TextButton(onClick = viewModel::closeVoucherDetails) {
                                                Text(
                                                    text = stringResource(
                                                        if (uiModel.isInternalUrl) R.string.rewards_vouchers_join_go_onOffer else R.string.rewards_vouchers_shop_now
                                                    ),
                                                )
                                            }
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The only events handled are OpenInWeb, which hands the URL to browserLauncher
                // for the activity, and OpenNextPageByDeepLink.
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is NavigationEvent.OpenInWeb -> {
                            browserLauncher.openUrl(
                                requireActivity(),
                                event.url,
                                true,
                            )
                        }
                        is NavigationEvent.OpenNextPageByDeepLink -> {
                            val link = deeplinkBuilder.getLinkTitle(event.deeplink)
                            // An empty title means the raw deep link is converted to the app
                            // scheme. Otherwise the title is parsed as a Uri and converted from
                            // its web scheme.
                            val uri = if (link.isEmpty()) {
                                urlManager.updateToAppScheme(event.deeplink)
                            } else {
                                urlManager.updateJLFromWebScheme(Uri.parse(link))
                            }
                            // The fallback below runs only when navigateToUriWithDefaults reports
                            // that it did not handle the uri.
                            if (!navigateToUriWithDefaults(uri)) {
                                // The gate is checked against event.voucher, but tracking and link
                                // choice below use the view model's own voucher. isInternalLink is
                                // given true here and the view model's resolver, unlike the label
                                // check above.
                                if (featureFlags.isEnabled() && event.voucher.isSelectable) {
                                    // Track the click, then open the voucher's website in-app or externally
                                    val model = viewModel
                                    val voucher = model.voucher
                                    model.voucherTracker.trackShopNowInteraction(voucher)
                                    if (isInternalLink(voucher.website, true, model.deeplinkBuilder)) {
                                        model.openInternalVoucherLink()
                                    } else {
                                        model.openExternalVoucherLink()
                                    }
                                } else {
                                    // Sends the click back to the view model flagged true, so it
                                    // can be told apart from a button click.
                                    viewModel.onVoucherClicked(true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The empty companion adds no members.
     */
    companion object
}
