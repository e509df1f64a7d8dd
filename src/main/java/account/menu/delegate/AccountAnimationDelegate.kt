/*
 * Shows account banner rows of a RecyclerView list, each in a ComposeView that renders
 * AccountBannerContent. onCreateViewHolder wraps a new ComposeView in a holder. onBindViewHolder
 * casts the holder and the item, then sets the Compose content with the dismiss and open-page
 * callbacks kept from construction. It then sets the view's top padding according to the position
 * and whether the first item's banner is visible.
 */
package account.menu.delegate

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.compose.setLambdaContent
import app.ui.stub.ViewTypes
import com.renlelio.android.R
import com.renlelio.android.account.menu.ui.AccountAnimationItem
import com.renlelio.android.core.db.entities.Voucher

class AccountAnimationDelegate(
  onDismissClicked: (Int) -> Unit,
  onOpenNextPageClicked: (Voucher?) -> Unit
) : AdapterDelegate<List<ViewTypes>>("MENU_ACCOUNT_ANIMATION_ITEM") {

  private val onDismissClicked: (Int) -> Unit
  private val onOpenNextPageClicked: (Voucher?) -> Unit

  init {
    this.onDismissClicked = onDismissClicked
    this.onOpenNextPageClicked = onOpenNextPageClicked
  }

  override fun onBindViewHolder(
    items: List<ViewTypes>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>
  ) {
    // Both casts throw a ClassCastException if the holder was not made by this delegate or the
    // item at position is not an AccountAnimationItem.
    val viewHolder = holder as AccountAnimationViewHolder
    val item = items[position] as AccountAnimationItem
    viewHolder.composeView.setLambdaContent {
      AccountBannerContent(
        item,
        viewHolder,
        position,
        onDismissClicked,
        onOpenNextPageClicked
      )
    }
    // items[0] is cast without a check, so this throws if the first item is not an
    // AccountAnimationItem. When that first banner is visible, the row at position 1 gets 32dp top
    // padding. Other rows have their top padding reset to zero.
    if (position == 1 && (items[0] as AccountAnimationItem).isBannerVisible) {
      viewHolder.composeView
        .setPadding(
          viewHolder.composeView.paddingLeft,
          viewHolder.composeView.resources.getDimensionPixelOffset(R.dimen.commerce_margin_32),
          viewHolder.composeView.paddingRight,
          viewHolder.composeView.paddingBottom
        )
    } else {
      // The zero must be written on every bind, because a recycled holder that last showed
      // position 1 would otherwise keep its 32dp top padding.
      viewHolder.composeView
        .setPadding(
          viewHolder.composeView.paddingLeft,
          0,
          viewHolder.composeView.paddingRight,
          viewHolder.composeView.paddingBottom
        )
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    // Each holder gets its own ComposeView, built from the parent's context with no layout
    // resource.
    val view = ComposeView(context = parent.context)
    return AccountAnimationViewHolder(view)
  }

  class AccountAnimationViewHolder(val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView)
}
