/*
 * Groups the shop API, Gson and the account state so save-for-later requests carry the guest id
 * held by that state. SetCookieLogger uses the same holder to update the id from responses.
 */
package app.session

import api.ShopService
import app.account2.AccountState
import com.google.gson.Gson
import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.network.body.AddSyriTraItemRequestBody

class SessionDependencies(
    val api: ShopService,
    val gson: Gson,
    val accountManager: AccountState
) {
    /** The save-for-later calls, each under the guest id the set-cookie header last gave. */
    fun addItem(body: AddSyriTraItemRequestBody) = api.addSyriTraItem(accountManager.saveForLaterGuestId, body)

    fun removeItem(skuId: String) = api.removeSyriTraItem(accountManager.saveForLaterGuestId, skuId)

    /**
     * Sends empty strings for a missing fabric SKU or leg type rather than null.
     */
    fun removeItem(skuId: String, asafProperties: ASAFProperties) = api.removeSyriTraItemByFabric(
        accountManager.saveForLaterGuestId, skuId, asafProperties.fabricSku.orEmpty(), asafProperties.legType.orEmpty()
    )
}
