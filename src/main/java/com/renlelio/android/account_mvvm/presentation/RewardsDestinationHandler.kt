/*
 * Handles a two-argument click callback in one of two ways chosen by kind. Kind 0 turns a
 * first-to-buy product click into an OpenDestination event on the rewards view model, adding
 * placement text built from the clicked index. Any other kind wraps the clicked Destination with
 * the recommendation's click origin and the optional position, and passes the result to the owner
 * as a ClickDestination callback.
 */
package com.renlelio.android.account_mvvm.presentation

import app.navigation.ClickDestination
import com.renlelio.android.account.first_to_buy.FirstToBuyView
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.home.model.ui.SideTitleCustomerRecommendationUiModel
import kotlin.jvm.functions.Function2
import java.util.Locale
import ui.recommendation.RecommendedProductItem

// Handles a product click, selected by [kind].
class RewardsDestinationHandler(
  val kind: Int,
  val owner: Any,
  val extra: Any
) : Function2<Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {
      0 -> (owner as RewardsFragment).let { fragment ->
        val group = extra as FirstToBuyView
        val item = p1 as RecommendedProductItem
        val index = p2 as Int
        val viewModel = fragment.viewModel
        val destination = item.destination
        // A group with exactly one child gets empty placement text.
        val isSingleItem = group.childCount == 1
        // Marks the page as not tracked before the destination event is sent.
        viewModel.analyticsState.setPageTracked(false)
        val value = destination.value
        // Placement tracking is only added when more than one item is shown
        val placement = if (!isSingleItem) {
          "|placement:" + "first to buy".lowercase(Locale.getDefault()) + "|" + (index + 1) + "|location:account|"
        } else {
          ""
        }
        // Example: index 2 in a group of three gives "|placement:first to
        // buy|3|location:account|", because the position is made one-based.
        viewModel.eventChannel.send(RewardsViewModel.Event.OpenDestination(value, placement))
      }
      else -> (p1 as Destination).let {
        (owner as (ClickDestination) -> Unit).invoke(
          ClickDestination(
            it,
            (extra as SideTitleCustomerRecommendationUiModel).clickOrigin,
            p2 as Int?
          )
        )
      }
    }
  }
}
