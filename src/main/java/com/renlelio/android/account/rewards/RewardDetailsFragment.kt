/*
 * Shows the details of one reward voucher and hosts the child screen for its current step (redeem,
 * enter, used or expired). The presenter drives it through the RewardDetailsView calls.
 * showVoucher fills in the image, texts, expiry colour and label, and each show…Screen method puts
 * a child fragment into voucherContainer and remembers it for back presses. A RedeemRequestEvent
 * starts a redeemVoucher call for the presenter's voucher and reports start, success and failure
 * back to the presenter with the event's request id. The injected fields are filled in
 * bindPresenter from the component that createComponent builds.
 */
package com.renlelio.android.account.rewards

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import animations.rotate
import appcomponent.AppComponentContract
import base.BaseFragment
import base.BaseFragment2
import base.DataProvider
import com.renlelio.android.R
import com.renlelio.android.account.rewards.network.response.RedeemVoucherResponse
import com.renlelio.android.core.db.entities.Voucher
import databinding.FragmentRewardDetailsBinding
import dates.DateUtils
import drawables.coloredDrawable
import entervoucher.EnterVoucherFragment
import imageloading.ImageLoader
import injection.RewardDetailsComponent
import injection.RewardDetailsComponentImpl
import javax.inject.Inject
import redeem.RedeemVoucherFragment
import rewarddetails.RewardDetailsPresenter
import rewarddetails.RewardDetailsRouter
import rewarddetails.RewardDetailsView
import toolbar.ToolbarColorProvider
import voucherexpired.VoucherExpiredFragment
import voucherused.VoucherUsedFragment
import vouchers.getVoucherTitleText

class RewardDetailsFragment : BaseFragment<RewardDetailsPresenter, RewardDetailsView, RewardDetailsRouter,
    RewardDetailsComponent, FragmentRewardDetailsBinding>(), RewardDetailsView {

    /**
     * The binding factory that viewBindingInflater hands to the base class.
     */
    private var inflater: (LayoutInflater) -> FragmentRewardDetailsBinding =
        FragmentRewardDetailsBinding::inflate

    @Inject
    lateinit var toolbarColorProvider: ToolbarColorProvider

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * With a null component nothing is injected, so reading toolbarColorProvider or imageLoader
     * later throws UninitializedPropertyAccessException.
     */
    override fun bindPresenter(component: RewardDetailsComponent?) {
        component?.inject(this)
    }

    override val viewBindingInflater
        get() = inflater

    /**
     * Reads through the presenter, so the presenter must exist before the title is asked for.
     */
    override val title: String
        get() = presenter.resources.getString(R.string.reward_details)

    override fun createComponent(
        dataProvider: DataProvider,
        appComponentContract: AppComponentContract
    ): RewardDetailsComponent {
        return RewardDetailsComponentImpl(
            appComponentContract,
            dataProvider
        )
    }

    /**
     * Set only by showChildFragment. A back press before any child is shown is not handled here,
     * and every child must be a BaseFragment2 or the cast in handleBackPressed fails.
     */
    lateinit var currentChildFragment: Fragment

    override fun handleBackPressed(showToast: Boolean): Boolean {
        if (!::currentChildFragment.isInitialized) return false
        // The child decides whether the back press is consumed, so this fragment's answer is the
        // child's answer.
        return (currentChildFragment as BaseFragment2<*>).handleBackPressed(showToast)
    }

    /**
     * If the view isn't ready, the runnable is neither run nor kept, and loading stays shown.
     */
    override fun runWhenViewReady(runnable: Runnable?) {
        if (isViewReady()) {
            hideLoading()
            runnable?.run()
        }
    }

    override fun showVoucher(voucher: Voucher) {
        // Falls back to a plain coloured drawable when the placeholder image is unavailable
        val errorDrawable = f0.a_2.c_2.b(requireContext(), R.drawable.ic_reward_image_placeholder)
            ?: requireContext().coloredDrawable(R.color.error_loading_active_voucher)

        val request = imageLoader.load(voucher.image)
        request.c = true
        request.a()
        request.c(errorDrawable)
        request.h(errorDrawable)
        request.f(binding.ivRewardDetails, null)

        binding.tvRewardDetailsTitle.text = androidx.collection.d_2.q(voucher.title)
        // The content description gets the unconverted title string, while the visible text gets
        // the converted one.
        binding.tvRewardDetailsTitle.contentDescription = voucher.title

        binding.tvRewardDetailsDescription
            .setTextOrHideIfEmpty(androidx.collection.d_2.q(voucher.content).toString())

        binding.tvVoucherDetailsTermAndCond.text = androidx.collection.d_2.q(voucher.termsAndConditions)

        binding.rewardDetailsTermsAndCondLayout.isActivated = true
        // Activated means collapsed, as in toggleTermsAndConditions, so a hidden terms text leaves
        // the layout activated and announces tc_collapsed.
        val activated = binding.tvVoucherDetailsTermAndCond.isGone
        binding.rewardDetailsTermsAndCondLayout.isActivated = activated
        binding.rewardDetailsTermsAndCondLayout.announceForAccessibility(
            getString(
                if (activated) R.string.tc_collapsed else R.string.tc_expanded
            )
        )

        val (title, text, color) = resources.getVoucherTitleText(voucher)
        // The colour is picked from the days left until endDate: 1 gives yellow and 0 gives red.
        // Any other count, such as 5, gives green, and so does a null endDate, because let then
        // yields null.
        val indicator = when (voucher.endDate?.let { DateUtils.daysToExpire(it) }) {
            1    -> R.color.voucher_state_indicator_yellow
            0    -> R.color.voucher_state_indicator_red
            else -> R.color.voucher_state_indicator_green
        }

        binding.rewardDetailsVoucherStatus.bindState(indicator, title)

        // The label is hidden only when there is no text and no colour. Empty text with a non-zero
        // colour still shows the tinted background.
        if (text.isEmpty() && color == 0) {
            binding.tvRewardDetailsLabel.isGone = true
        } else {
            binding.tvRewardDetailsLabel.apply {
                isVisible = true

                setText(text)

                // SRC_IN paints the background's own shape in the resolved colour, so the label
                // keeps its outline but takes the voucher's colour.
                background.colorFilter = PorterDuffColorFilter(
                    f0.a_2.d_2.a(requireContext(), color),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }

    }

    override fun showRedeemScreen(voucher: Voucher) {
        val fragment: Fragment = RedeemVoucherFragment()
        // All four child screens take the voucher under the same "tag_voucher" key, so each child
        // reads it back from one place.
        fragment.arguments = Bundle().also { it.putParcelable("tag_voucher", voucher) }
        showChildFragment(fragment)
    }

    override fun runWhenReady(runnable: Runnable?) {
        runWhenViewReady(runnable)
    }

    override val toolbarColor: Int
        get() = toolbarColorProvider.provideColor()

    override fun showEnterVoucherScreen(voucher: Voucher) {
        val fragment: Fragment = EnterVoucherFragment()
        fragment.arguments = Bundle().also { it.putParcelable("tag_voucher", voucher) }
        showChildFragment(fragment)
    }

    override fun showVoucherUsedScreen(voucher: Voucher) {
        val fragment: Fragment = VoucherUsedFragment()
        fragment.arguments = Bundle().also { it.putParcelable("tag_voucher", voucher) }
        showChildFragment(fragment)
    }

    override fun showVoucherExpiredScreen(voucher: Voucher) {
        val fragment: Fragment = VoucherExpiredFragment()
        fragment.arguments = Bundle().also { it.putParcelable("tag_voucher", voucher) }
        showChildFragment(fragment)
    }

    /**
     * The child is recorded before the transaction, so handleBackPressed delegates to the newest
     * child. Each child goes into voucherContainer under the tag "child".
     */
    fun showChildFragment(contentFragment: Fragment) {
        currentChildFragment = contentFragment
        val transaction = androidx.fragment.app.a_2(childFragmentManager)
        transaction.l(R.id.voucherContainer, contentFragment, "child")
        transaction.g()
    }

    /**
     * Expanding clears activated and turns the arrow to 0°. Collapsing sets activated and turns it
     * to 180°, matching the state showVoucher sets up.
     */
    override fun toggleTermsAndConditions() {
        if (binding.tvVoucherDetailsTermAndCond.isGone) {
            binding.tvVoucherDetailsTermAndCond.isVisible = true
            binding.rewardDetailsTermsAndCondLayout.isActivated = false
            binding.rewardDetailsTermsAndCondLayout.announceForAccessibility(getString(R.string.tc_expanded))
            binding.ivTermAndCond.rotate(0f)
        } else {
            binding.tvVoucherDetailsTermAndCond.isGone = true
            binding.rewardDetailsTermsAndCondLayout.isActivated = true
            binding.rewardDetailsTermsAndCondLayout.announceForAccessibility(getString(R.string.tc_collapsed))
            binding.ivTermAndCond.rotate(180f)
        }
    }

    /**
     * Carries the id that is passed to both the success and error callbacks, so the presenter can
     * match the result to its request.
     */
    class RedeemRequestEvent(val redeemRequestId: String)
    class RedeemResponseEvent

    @hu.i_2
    fun onEnterVoucher(response: RedeemRequestEvent) {
        val detailsPresenter = presenter
        val redeemRequestId = response.redeemRequestId
        // A missing voucher or voucher number still sends a request, with an empty string as the
        // number.
        val voucherNumber = detailsPresenter.voucher?.voucherNumber
        val dataSource = detailsPresenter.rewardsRepository.remoteDataSource
        val service = dataSource.service
        service.api.redeemVoucher(voucherNumber ?: "")
            .k(cf.f(RedeemVoucherResponse(service.fallbackValue)))
            .f { dataSource.onVoucherRedeemed() }
            .e { detailsPresenter.onRedeemStarted() }
            .s(vs.a_2.c)
            .m(cs.a_2.a())
            .q(
                { detailsPresenter.onRedeemSuccess(redeemRequestId, it) },
                { detailsPresenter.onRedeemError(redeemRequestId, it) }
            )
    }

    @hu.i_2
    fun onGetEnterVoucherResponse(event: RedeemResponseEvent?) {
        // Nothing is passed on unless the presenter holds a pending result.
        val result = presenter.pendingVoucherResult ?: return
        hu.c_2.c().f(result.response)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, including when coming back from another screen.
        trackScreen(getString(R.string.reward_details_landing))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click goes through the presenter rather than toggling directly, so the presenter
        // decides when toggleTermsAndConditions runs.
        binding.rewardDetailsTermsAndCondLayout.setOnClickListener {
            presenter.onTermsAndConditionsClicked()
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment passes itself here in onStart and again in onStop, so the pair brackets the
        // started period in which the two event methods above can be reached.
        hu.c_2.c().j(this)
    }

    override fun onStop() {
        // Called before super.onStop, mirroring onStart, where it comes after super.onStart.
        hu.c_2.c().l(this)
        super.onStop()
    }
}
