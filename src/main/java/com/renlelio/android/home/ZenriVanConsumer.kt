/*
 * Compares the voucher banner's product ids with the set cached for the account email. When new
 * ids appear, it replaces the cache and raises the first-to-buy flag; the view is then told the
 * stored flag.
 */
package com.renlelio.android.home

import androidx.core.content.edit
import com.renlelio.android.core.models.ZenriVanDetails
import com.renlelio.android.product_common.models.RefinementsData
import io.reactivex.rxjava3.functions.Consumer

class ZenriVanConsumer(private val presenter: HomeActivityPresenter) : Consumer<ZenriVanDetails> {

    override fun accept(bannerDetails: ZenriVanDetails) {

        with(presenter) {
            with(accountPreferencesManager) {
                val newVoteProducts = (bannerDetails.refinementsData as? RefinementsData)?.productList?.map { product ->
                    product.productId
                }?.toSet().orEmpty()

                val oldVoteProducts = sharedPreferences.getStringSet(accountEmail + "FIRST_TO_BUY_IDS", emptySet()).orEmpty()

                // Only additions count: cached {a,b} and new {b,c} leave {c}, so the cache is
                // replaced; new {a} leaves nothing, and the old set stays cached.
                val differencesList = newVoteProducts - oldVoteProducts

                if (differencesList.isNotEmpty()) {
                    // clear the previously cached ids
                    sharedPreferences.edit {
                        remove(accountEmail + "FIRST_TO_BUY_IDS")
                    }

                    // cache the new ids
                    sharedPreferences.edit {
                        putStringSet(accountEmail + "FIRST_TO_BUY_IDS", newVoteProducts)
                    }

                    newFirstToBuy = true

                    setRewardBadgingRemoved(false)
                }
            }
            // Runs whether or not ids changed, so a flag raised earlier is still reported.
            view?.setFirstToBuyEligible(accountPreferencesManager.newFirstToBuy)
        }
    }
}
