/*
 * Placeholder view that stacks a title, a message and one action button, with the button text
 * chosen from a fixed set of actions.
 */
package com.renlelio.android.account.custom_views

import account.views.PlaceholderItemViewBase
import android.content.Context
import android.util.AttributeSet
import app.membercard.NotificationAvailability
import app.preferences.AppPreferences
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.ItemPlaceholderBinding

class PlaceholderItemView(context: Context, attrs: AttributeSet?) : PlaceholderItemViewBase(context, attrs) {

    val binding: ItemPlaceholderBinding by viewBinding()

    /**
     * Both fields are lateinit and must be set before any code reads them.
     */
    lateinit var notificationRepository: NotificationAvailability
    lateinit var appPreferencesManager: AppPreferences
    enum class PlaceholderButtonItems {
        TRY_AGAIN, TURN_ON_NOTIFICATIONS, CALL_SUPPORT
    }

    init {
        // Set in init so the children are stacked vertically before the first layout.
        orientation = VERTICAL
    }

    /** Shows a title, a message and the button for the given action. */
    fun setPlaceholder(title: String, subtitle: String, button: PlaceholderButtonItems) {
        // Only texts change here; the action button gets no click listener in this method.
        binding.titleText.text = title
        binding.subtitleText.text = subtitle
        // The when covers each enum constant, so a new constant will not compile until it gets a
        // string here.
        binding.actionButton.text = resources.getString(
            when (button) {
                PlaceholderButtonItems.TRY_AGAIN -> R.string.rewards_placeholder_button_try_again
                PlaceholderButtonItems.TURN_ON_NOTIFICATIONS -> R.string.rewards_placeholder_button_turn_on_notifications
                PlaceholderButtonItems.CALL_SUPPORT -> R.string.rewards_placeholder_button_call_support
            }
        )
    }
}
