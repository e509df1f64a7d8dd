/*
 * Turns an AccountAnimationItem into the arguments for AccountBannerComponent. It works out
 * whether the banner is visible, joins the banner text lines, and ties the callbacks to the row
 * position and the item's voucher.
 */
package account.menu.delegate

import androidx.compose.runtime.Composable
import app.util2.isTablet
import com.renlelio.android.account.menu.ui.AccountAnimationItem
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.ui.views.composables.AccountBannerComponent

@Composable
fun AccountBannerContent(
  item: AccountAnimationItem,
  viewHolder: AccountAnimationDelegate.AccountAnimationViewHolder,
  position: Int,
  onDismissClicked: (Int) -> Unit,
  onOpenNextPageClicked: (Voucher?) -> Unit
) {
  val accountAnimationItem = item
  // A banner flagged visible stays hidden once it is dismissed.
  val visible = accountAnimationItem.isBannerVisible && !accountAnimationItem.isDismissed
  // Banner lines are joined with a space on tablets and a line break otherwise
  val content = viewHolder.itemView.context.let { context ->
    accountAnimationItem.contentBanner?.run {
      // For example, ["A", "B"] becomes "A\nB" on a phone and "A B" on a tablet. An empty list or
      // a null contentBanner gives null content.
      if (isNotEmpty()) mapIndexed { mapIndex, s ->
        (if (mapIndex > 0) (if (context.isTablet) " " else "\n") else "") + s
      }.joinToString("") else null
    }
  }
  // The open-page lambda reads the item's voucher when it is clicked. DismissAction reports the
  // bind-time position to the dismiss callback.
  AccountBannerComponent(
    visible,
    accountAnimationItem.bannerType,
    accountAnimationItem.titleBanner,
    accountAnimationItem.backgroundColor,
    accountAnimationItem.iconResId,
    content,
    accountAnimationItem.dismissButtonIsVisible,
    accountAnimationItem.lewisBearIsVisible,
    position,
    true,
    { onOpenNextPageClicked(accountAnimationItem.voucher) },
    DismissAction(position, onDismissClicked)
  )
}
