/*
 * Stand-in for the Google Wallet (Pay API) client, which no registry serves. Wallet is a payment
 * service and is not rebuilt: init fails, as on a device without Google Wallet, so the membership
 * card hides its add-to-wallet button.
 */
package wallet

import io.reactivex.rxjava3.core.Completable

class WalletUseCase {
    fun init(): Completable = Completable.error(IllegalStateException("Google Wallet is not available"))
}
