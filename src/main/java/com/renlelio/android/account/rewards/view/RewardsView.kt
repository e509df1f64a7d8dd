/*
 * Shows a rewards panel as either a horizontal, snapping grid of reward items or a placeholder in
 * one of three states. The three placeholder states are error, a 90-minute countdown, or coming
 * soon. setRewards picks the state from the list it receives and the stored timestamp, then drives
 * updatePlaceholderVisibility and updateButtonState to toggle the shared views. A
 * CountDownScheduler is started in the countdown state and cancelled once items arrive. Its
 * callbacks format the remaining time and post it to the counter text through the view's handler.
 * Clicks leave through three nullable listener properties, which the host sets after construction.
 */
package com.renlelio.android.account.rewards.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.R
import com.renlelio.android.core.db.entities.Voucher
import ab.CountDownScheduler
import lp.RewardsViewBinding
import na.RewardsAdapter
import nf.RewardItem
import rp.RecyclerSnapAttacher
import ua.RewardsSpanSizeLookup
import zd.AppComponentProvider

class RewardsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), CountDownScheduler.CountDownListener {

    companion object {
        const val DEFAULT_INDEX = 0
        private const val MAX_TIME_MILLIS = 5400000L
        private const val REWARDS_COUNT_DOWN_MAX_TIME = 5400000L
    }

    private val binding: RewardsViewBinding = RewardsViewBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var rewardsAdapter: RewardsAdapter
    private val imageLoader = (context.applicationContext as AppComponentProvider).appComponent().imageLoader()
    private val pushNotificationSettings =
        (context.applicationContext as AppComponentProvider).appComponent().pushNotificationSettings()

    private val timestampStore = (context.applicationContext as AppComponentProvider).appComponent().timestampStore()
    /**
     * True while the button asks to turn on notifications and false in the error state, where it
     * reads try again; the click listener passes this flag so the host can tell the two actions
     * apart.
     */
    private var notificationPromptActive = true
    private val countDownScheduler = CountDownScheduler()
    var onItemClickedListener: ((Voucher) -> Unit)? = null
    var onTurnOnNotificationsClickedListener: ((Boolean) -> Unit)? = null
    var onCallButtonClickedListener: (() -> Unit)? = null
    /**
     * Fixed once in init as stored timestamp plus 90 minutes; a timestamp written later does not
     * move it.
     */
    private var countDownEndMillis: Long = 0
    private fun configureRewardsList() {
        // The clicked item is cast to Voucher, so only Voucher items may be reported through this
        // listener.
        rewardsAdapter = RewardsAdapter(context, object : RewardsAdapter.VoucherClickListener {
            override fun onVoucherClicked(item: Any) {
                onItemClickedListener?.invoke(item as Voucher)
            }
        }, imageLoader)

        val columnsCount = resources.getInteger(R.integer.columns_count)

        // With HORIZONTAL orientation the span count is the number of rows, and the list scrolls
        // sideways.
        val layoutManager = GridLayoutManager(context, columnsCount, RecyclerView.HORIZONTAL, false)
        layoutManager.spanSizeLookup = RewardsSpanSizeLookup(columnsCount)

        binding.rvRewardsList.layoutManager = layoutManager
        binding.rvRewardsList.adapter = rewardsAdapter
        // Lets items scroll into the padding area instead of being clipped at it.
        binding.rvRewardsList.clipToPadding = false
        RecyclerSnapAttacher().attachToRecyclerView(binding.rvRewardsList)
    }

    /**
     * true gives the error image and try again text with no icon; false gives the reward image and
     * notifications text with an icon on the left.
     */
    fun updateButtonState(showError: Boolean) {
        if (showError) {
            notificationPromptActive = false
            binding.ivRewardsPlaceHolder.setImageResource(R.drawable.ic_error)
            binding.btnTurnOnNotification.text = resources.getString(R.string.rewards_view_try_again)
            binding.btnTurnOnNotification.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            notificationPromptActive = true
            binding.ivRewardsPlaceHolder.setImageResource(R.drawable.ic_reward)
            binding.btnTurnOnNotification.text =
                resources.getString(R.string.rewards_view_turn_on_notifications)
            binding.btnTurnOnNotification.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_regular_push_notifications,
                0,
                0,
                0
            )
        }
    }

    fun updatePlaceholderVisibility(showPlaceholder: Boolean) {
        binding.tvRewardsText.visibility = if (showPlaceholder) GONE else VISIBLE
        binding.rvRewardsList.visibility = if (showPlaceholder) GONE else VISIBLE
        binding.rewardsPlaceholderView.visibility = if (showPlaceholder) VISIBLE else GONE
    }

    // The countdown is active while less than the maximum time has passed since the stored timestamp.
    fun isCountDownActive(): Boolean {
        val countDownStartTime = timestampStore.readTimestamp()

        // -1 means no timestamp is stored. Example: a timestamp stored 30 minutes ago gives
        // 1800000 elapsed, which is under 5400000, so the countdown is active.
        return if (countDownStartTime != -1L) {
            (MAX_TIME_MILLIS > (System.currentTimeMillis() - countDownStartTime))
        } else {
            false
        }

    }

    fun formatRemainingTime(endTime: Long): String {
        // Example: 5025000 ms remaining gives hours 1, minutes 83 % 60 = 23 and seconds 45, so "1
        // : 23 : 45 Hrs". Fields are not zero-padded, and a past endTime gives negative fields.
        val remainingTime = endTime - System.currentTimeMillis()

        val hours = (remainingTime / (1000 * 60 * 60) % 24)
        val minutes = (remainingTime / (1000 * 60))
        val seconds = (remainingTime / (1000)) % 60

        return "$hours : ${minutes % 60} : $seconds Hrs"
    }

    override fun clear() {
        // Passing null routes to the error placeholder in setRewards.
        setRewards(null)
    }

    override fun onCountDownTick(minutes: Long) {
        // Rebuilds an end time from whole minutes, and formatRemainingTime reads the clock again
        // slightly later. So 5 minutes may show as 0 : 4 : 59.
        val remainingTime = formatRemainingTime(System.currentTimeMillis() + minutes * DateUtils.MINUTE_IN_MILLIS)
        // The text is formatted before posting; with no handler (view not attached) the safe call
        // skips the update.
        handler?.post { binding.tvRewardsPlaceholderCounter.text = remainingTime }
    }

    fun setRewards(rewardItems: List<RewardItem>?) {
        // Hidden up front so that only the non-empty branch can show the badge.
        binding.tvBadging.visibility = GONE
        when {
            rewardItems == null -> {
                updatePlaceholderVisibility(true)
                updateButtonState(true)
                binding.tvRewardsPlaceholderCounter.visibility = GONE
                binding.rewardsPhoneNumberLayout.visibility = GONE
                binding.tvRewardsPlaceholderTitle.text = resources.getString(R.string.rewards_view_error_title)
                binding.tvRewardsPlaceholderText.text = resources.getString(R.string.rewards_view_error_text)
            }
            // The countdown and coming-soon branches each call isCountDownActive, so the clock and
            // store are read again per branch.
            rewardItems.isEmpty() && isCountDownActive() -> {
                countDownScheduler.start(countDownEndMillis, this, true)
                updatePlaceholderVisibility(true)
                updateButtonState(false)
                binding.tvRewardsPlaceholderCounter.visibility = VISIBLE
                binding.rewardsPhoneNumberLayout.visibility = GONE

                binding.tvRewardsPlaceholderTitle.text = resources.getString(R.string.rewards_view_count_down_title)
                binding.tvRewardsPlaceholderText.text = resources.getString(R.string.rewards_view_count_down_text)
            }
            rewardItems.isEmpty() && !isCountDownActive() -> {
                updatePlaceholderVisibility(true)
                updateButtonState(false)
                binding.tvRewardsPlaceholderCounter.visibility = GONE
                binding.rewardsPhoneNumberLayout.visibility = VISIBLE

                binding.tvRewardsPlaceholderTitle.text = resources.getString(R.string.rewards_view_coming_soon_title)
                binding.tvRewardsPlaceholderText.text = resources.getString(R.string.rewards_view_coming_soon_text)
            }
            rewardItems.isNotEmpty() -> {
                // Stops any countdown started by an earlier empty list before showing items.
                countDownScheduler.cancel()
                rewardsAdapter.setItems(rewardItems)
                rewardsAdapter.notifyDataSetChanged()
                updatePlaceholderVisibility(false)
                updateButtonState(false)
                binding.rewardsPhoneNumberLayout.visibility = GONE
                // Counts only Voucher items whose isNew() is true. Example: three items with two
                // new vouchers show a visible badge reading "2".
                val newRewardsCount = rewardItems.sumOf { if (it is Voucher && it.isNew()) 1 else 0 }
                binding.tvBadging.visibility = if (newRewardsCount > 0) VISIBLE else GONE
                binding.tvBadging.text = newRewardsCount.toString()

                binding.tvBadging.contentDescription =
                    binding.tvBadging.text.toString() + binding.tvBadging.resources.getString(R.string.rewards_badge_accessibility)
            }
        }
    }

    override fun onCountDownRefresh() {
        // Unlike onCountDownTick, this uses the fixed end time computed in init.
        val remainingTime = formatRemainingTime(countDownEndMillis)
        handler?.post { binding.tvRewardsPlaceholderCounter.text = remainingTime }
    }

    /**
     * Runs after all property initializers above, so binding, timestampStore and
     * pushNotificationSettings are ready here.
     */
    init {
        binding.btnTurnOnNotification.setOnClickListener {
            onTurnOnNotificationsClickedListener?.invoke(notificationPromptActive)
        }

        // Checked only once at construction; a later change to notification settings does not
        // update it.
        binding.btnTurnOnNotification.visibility =
            if (pushNotificationSettings.areNotificationsEnabled()) GONE else VISIBLE

        binding.btnCallSupport.setOnClickListener { onCallButtonClickedListener?.invoke() }
        countDownEndMillis = timestampStore.readTimestamp() + REWARDS_COUNT_DOWN_MAX_TIME

        // Must run before any setRewards call with items, because rewardsAdapter is lateinit.
        configureRewardsList()
    }
}
