/*
 * One click listener class serves four kinds of menu click, chosen by the integer type. Type 0
 * calls an OrdersItem lambda, type 1 runs the rewards banner click on a RewardsFragment, type 2
 * hands a CachedObleLixItem to a RetailOrderDelegate, and any other value calls a
 * WLItemDetailUiModel lambda. target and payload are stored as Any and cast only inside onClick,
 * so the caller must pair each type with the matching target and payload. A mismatch fails only
 * when the view is clicked.
 */
package account.menu.delegate

import android.view.View
import app.oblelix.ui.RetailOrderDelegate
import app.text.FirstToBuyItem
import com.renlelio.android.account.menu.ui.OrdersItem
import com.renlelio.android.account_mvvm.presentation.RewardsFragment
import com.renlelio.android.account_mvvm.presentation.RewardsViewModel
import com.renlelio.android.core.models.ZenriVanDetails
import com.renlelio.android.core.models.oblelix.CachedObleLixItem
import com.renlelio.android.product_common.models.RefinementsData
import java.util.UUID
import wishlist.WLItemDetailUiModel

// Shared click listener; [type] selects which target is handled and how [payload] is passed on.
internal class MenuItemClickListener2(
    private val type: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val fn = target as (OrdersItem) -> Unit
                fn(payload as OrdersItem)
            }

            1 -> {
                with(target as RewardsFragment) {
                    val details = payload as ZenriVanDetails
                    val model = viewModel
                    val item = FirstToBuyItem(details)
                    // The banner is hidden and the click is tracked before any navigation, even
                    // when no destination is found.
                    model.zenriVan.setVisible(false)
                    val bannerDetails = item.zenriVanDetails
                    val productId = bannerDetails.productId
                    // A safe cast, so refinementsData of any other type counts as absent.
                    val data = bannerDetails.refinementsData as? RefinementsData
                    model.analytics.trackZenriVanClick()
                    val navigationEvents = model.navigationEvents
                    // A non-blank productId wins and opens the product with an empty second
                    // argument. Otherwise refinements data opens either the first-to-buy URL or a
                    // product list, depending on the feature flag. With neither, nothing
                    // navigates.
                    if (productId.isNotBlank()) {
                        navigationEvents.d(RewardsViewModel.NavigationEvent.OpenProduct(productId, ""))
                    } else if (data != null) {
                        if (model.firstToBuyFeature.isEnabled()) {
                            navigationEvents.d(
                                RewardsViewModel.NavigationEvent.OpenFirstToBuyPage(
                                    model.configProvider.config.get().firstToBuyUrl
                                )
                            )
                        } else {
                            // The event carries only a fresh random id and browseBy. The
                            // refinements themselves go through refinementsStore under that id.
                            val refinementsId = UUID.randomUUID().toString()
                            model.refinementsStore.save(refinementsId, data)
                            val browseBy = data.browseBy
                            navigationEvents.d(RewardsViewModel.NavigationEvent.OpenProductList(refinementsId, browseBy))
                        }
                    }
                }
            }

            2 -> {
                with(target as RetailOrderDelegate) {
                    val item = payload as CachedObleLixItem
                    onRetailOrderSelected(item)
                }
            }
            else -> {
                val fn = target as (WLItemDetailUiModel) -> Unit
                fn(payload as WLItemDetailUiModel)
            }
        }
    }

}
