/*
 * Hosts the reward details screen. Two flow collectors draw view model state and events onto the
 * views, a child fragment chosen per voucher type is swapped into the container, and EventBus
 * messages update the reward badge label. Both collectors are launched from init but run only
 * while the fragment is at least STARTED, which comes after onViewCreated, so the view binding
 * already exists when they touch it. EventBus registration is tied to onStart and onStop, so the
 * Subscribe handlers receive messages only in that window. The nested classes are the message
 * types those handlers accept.
 */
package com.renlelio.android.account_mvvm.presentation.rewardDetails

import app.vouchers2.BadgeLabelAndColor
import app.vouchers2.VoucherBadging.createBadgeLabelAndColor
import ui.fragment.BaseVmFragment
import app.compose.setLambdaContent
import app.ui.compose2.JLAppBar
import app.ui.compose2.hide
import app.ui.compose2.setTextAndShow
import android.graphics.Color
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.FragmentRewardDetailsBinding
import com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend.CompetitionOrSpendVoucherFragment
import com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend.CompetitionOrSpendVoucherFragmentArgs
import com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go.GoOrCopyAndGoVoucherFragment
import com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go.GoOrCopyAndGoVoucherFragmentArgs
import com.renlelio.android.core.db.entities.Voucher
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.os.Bundle
import android.view.View

@AndroidEntryPoint
class RewardDetailsFragment : RewardDetailsFragmentBase<RewardDetailsViewModel>(R.layout.fragment_reward_details) {

    val viewModel: RewardDetailsViewModel by viewModels()
    val binding: FragmentRewardDetailsBinding by viewBinding()
    override val title get() = getString(R.string.details)

    init {
        // repeatOnLifecycle cancels collection when the fragment stops and subscribes again on the
        // next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(VoucherStateCollector(this@RewardDetailsFragment))
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect(ExpandToggleCollector(this@RewardDetailsFragment))
            }
        }
    }

    fun showCompetitionVoucher(voucher: Voucher) {
        val competitionOrSpendVoucherFragment = CompetitionOrSpendVoucherFragment().apply {
            arguments = CompetitionOrSpendVoucherFragmentArgs(voucher).toBundle()

        }
        // Competition and spend-reward vouchers always get the horizontal container padding.
        replaceVoucherFragment(competitionOrSpendVoucherFragment, true)
    }

    fun showGoOrCopyAndGoVoucher(voucher: Voucher, cardHasAttachedVoucher: Boolean) {
        val goOrCopyAndGoVoucherFragment = GoOrCopyAndGoVoucherFragment().apply {
            arguments = GoOrCopyAndGoVoucherFragmentArgs(voucher, cardHasAttachedVoucher).toBundle()
        }
        replaceVoucherFragment(goOrCopyAndGoVoucherFragment, true)
    }

    /**
     * Replaces whatever child is in the container under the tag "child", so only one voucher
     * fragment is shown at a time. With addPadding the container gets dimen_s4 on its left and
     * right sides. Otherwise all padding is cleared, so an earlier padded child leaves no inset
     * behind.
     */
    fun replaceVoucherFragment(fragment: BaseVmFragment<*>, addPadding: Boolean) {
        if (addPadding) {
            val padding = resources.getDimensionPixelSize(R.dimen.dimen_s4)
            binding.container.setPadding(padding, 0, padding, 0)
        } else {
            binding.container.setPadding(0, 0, 0, 0)
        }
        childFragmentManager.commit {
            replace(R.id.container, fragment, "child")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setLambdaContent { this.JLAppBar() }

        // A tap only asks the view model. The visible toggle happens in ExpandToggleCollector when
        // the OpenTermsAndConditions event arrives on eventFlow.
        binding.contentLayout.setOnClickListener {
            viewModel.openTermsAndConditions()
        }

        viewModel.refresh()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop so each start and stop cycle holds one registration.
        // EventBus throws if an already registered subscriber registers again.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    class SelectedVoucherResponse(val voucher: Voucher?)
    class EnterVoucherRequest
    class EnterVoucherResponse

    @Subscribe
    fun onSelectedVoucherResponse(selectedVoucherResponse: SelectedVoucherResponse) {
        // A null voucher yields null badging, which shouldHideRewardLabel treats as hidden. When
        // the label is not hidden it is non-empty, so the else branch shows it.
        val badgingAndColor = selectedVoucherResponse.voucher?.let { createBadgeLabelAndColor(voucher = it, selectionMode = viewModel.featureFlags.isEnabled()) }
        if (shouldHideRewardLabel(rewards = selectedVoucherResponse.voucher, badgingAndColor = badgingAndColor)) {
            binding.titleText.hide()
        } else if (badgingAndColor?.badgeLabel != null) {
            val value = badgingAndColor.badgeLabel
            binding.titleText.setTextAndShow(value)
        }
    }

    fun updateRewardLabel(voucher: Voucher) {
            // Uses the same rule as onSelectedVoucherResponse, but the voucher is non-null here,
            // so badging is always computed.
            val badgingAndColor = createBadgeLabelAndColor(voucher = voucher, selectionMode = viewModel.featureFlags.isEnabled())
            if (shouldHideRewardLabel(rewards = voucher, badgingAndColor = badgingAndColor)) {
                binding.titleText.hide()
            } else {
                val value = badgingAndColor.badgeLabel
                binding.titleText.setTextAndShow(value)
            }

    }

    @Subscribe
    fun onEnterVoucher(enterVoucherRequest: EnterVoucherRequest) {
        // This handler always throws.
        viewModel
        throw NullPointerException()
    }

    @Subscribe
    fun onGetEnterVoucherResponse(enterVoucherResponse: EnterVoucherResponse?) {
        // The message carries no data and only tells the view model that the voucher changed.
        viewModel.onRewardVoucherUpdated()
    }

    companion object {
        /**
         * Returns true when there is no voucher, when the label is null or empty, or when the
         * colour equals Color.TRANSPARENT. For example, label "NEW" with colour TRANSPARENT gives
         * true.
         */
        private fun shouldHideRewardLabel(rewards: Voucher?, badgingAndColor: BadgeLabelAndColor?): Boolean {
            return (rewards == null) ||
                    (badgingAndColor?.badgeLabel.orEmpty().isEmpty() || badgingAndColor?.badgeColor == Color.TRANSPARENT)
        }
    }
}
