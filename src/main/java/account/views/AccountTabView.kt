/*
 * A rounded tab view. The init block sets its background, a mask foreground and padding. bindTab
 * then fills the label, icon, badge and accessibility text, and sets start and end margins from
 * the tab type. bindTab needs the view to already hold MarginLayoutParams from its parent.
 */
package account.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.ViewAccountTabBinding
import com.renlelio.android.core.account.AccountTabType
import app.ui.compose2.getDrawableCompat
import app.ui.compose2.setVisibleIf

public class AccountTabView : BaseComponentConstraintLayout {

    val binding by viewBinding(ViewAccountTabBinding::class.java, CreateMethod.INFLATE)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        setBackgroundResource(R.drawable.bg_rounded)
        foreground = context.getDrawableCompat(R.drawable.bg_rounded_mask)
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.button_horizontal_padding)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.default_spacing2)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    /**
     * type is an index into AccountTabType.entries. A value outside that range throws
     * IndexOutOfBoundsException. Inside with(binding), layoutParams and contentDescription resolve
     * to this view.
     */
    public fun bindTab(title: String, @DrawableRes icon: Int, type: Int, isBadgeVisible: Boolean) = with(binding) {
        tabLabel.setText(title)
        tabLabel.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        rewardBadge.setVisibleIf { isBadgeVisible }
        // For example, title "Rewards" with the badge shown gives "Rewards", a newline, then the
        // offer accessibility string. Without the badge it gives just "Rewards".
        contentDescription = if (isBadgeVisible) "$title\n${resources.getString(R.string.offer_accessibility_text)}" else title
        // The cast throws if the params are null or not margin params, for example before the view
        // is added to a parent.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        val verticalMargin = resources.getDimensionPixelOffset(R.dimen.button_horizontal_padding)
        // With a 16px dimension, ACCOUNT gets 16 start and 8 end, MY_JL_CARD gets 8 and 16, and
        // REWARDS gets 8 and 8. Neighbouring tabs therefore share a full 16px gap. Integer
        // division turns 15 into 7.
        val (start, end) = when(AccountTabType.entries[type]) {
            AccountTabType.ACCOUNT -> Pair(verticalMargin, verticalMargin / 2)
            AccountTabType.MY_JL_CARD -> Pair(verticalMargin / 2, verticalMargin)
            AccountTabType.REWARDS -> Pair(verticalMargin / 2, verticalMargin / 2)
        }
        // The top margin is read back from the same params object, so it stays as it was. The
        // bottom margin reuses button_horizontal_padding.
        layoutParams.setMargins(start, (this@AccountTabView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0, end, resources.getDimensionPixelSize(R.dimen.button_horizontal_padding))
        // Assigning the params back makes the view apply the new margins.
        this@AccountTabView.layoutParams = layoutParams
    }

    companion object
}
