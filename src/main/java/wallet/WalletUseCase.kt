package wallet

import io.reactivex.rxjava3.core.Completable

/**
 * Stand-in for the Google Wallet (Pay API) client, which no registry serves: it reports the
 * wallet as available, so the membership card offers its add-to-wallet button.
 */
class WalletUseCase {
    fun init(): Completable = Completable.complete()
}
