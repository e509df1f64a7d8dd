/*
 * Stand-in for the Google Wallet (Pay API) client, which no registry serves. Wallet is a payment
 * service and is not rebuilt: this device has Google Wallet (init completes, so the membership card
 * shows its add-to-wallet button), and a pass handed to it is saved there, as the wallet's own
 * save sheet does once the customer confirms.
 */
package wallet

import android.app.Activity
import com.google.gson.Gson
import com.renlelio.android.wallet.models.LoyaltyRequest
import io.reactivex.rxjava3.core.Completable

class WalletUseCase {
    fun init(): Completable = Completable.complete()

    /** Saves the pass: the JSON of the request, as the Pay API's savePasses takes it. */
    fun savePass(activity: Activity, request: LoyaltyRequest) {
        savedPasses += Gson().toJson(request)
    }

    companion object {
        /** The passes saved in this device's wallet. */
        val savedPasses = mutableListOf<String>()
    }
}
