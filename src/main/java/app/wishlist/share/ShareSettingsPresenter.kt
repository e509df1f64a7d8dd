/*
 * Drives the share settings screen. It reads the wish list from navigation arguments, shows its
 * share and gift-card state on restart, and turns switch changes into server calls. Each call
 * shows loading and lifts the response through a ResponseTransformer. On success it writes the
 * answer into wishList and updates the view. On error it shows a retry whose runnable repeats the
 * same call. Subscriptions are added to disposables.
 */
package app.wishlist.share

import app.mvp.PresenterBase
import app.mvp.ViewStateProvider
import app.network.response.ResponseTransformer
import app.response.NoOpResponseParser
import app.util2.singleIoToMain
import basket.sync.WishListApiService
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.core.network.body.GiftCardsState
import io.reactivex.rxjava3.kotlin.addTo
import navigation.NavArgsHolder
import wishlisttracking.WishListsTracker
import share.ShareResponse

class ShareSettingsPresenter(
    viewStateProvider: ViewStateProvider,
    dataProvider: NavArgsHolder,
    wishListRetrofitService: WishListApiService,
    private val shareSettingsTracker: ShareSettingsTracker,
    val analytics: WishListsTracker
) : PresenterBase<View, ViewImpl>(viewStateProvider.getViewState(ViewImpl::class.java)) {

    private val wishListService: WishListApiService = wishListRetrofitService
    /**
     * Read once at construction; the calls below change this object in place rather than replacing
     * it.
     */
    val wishList: WishList = dataProvider.getNavArgs(ShareSettingsFragmentArgs::class).wishList

    override fun onRestart() {
        shareSettingsTracker.coreTracker.trackPageView(
            "ex:account:wish list:list:share settings",
            "account",
            "page overlay"
        )
        // Both values come from the local wishList, so they include results written back by
        // earlier calls. A missing share token counts as gift cards off.
        viewState.setShareToggle(wishList.isShared)
        viewState.showShareState(
            wishList.isShared,
            wishList.shareToken?.giftCardEnabled ?: false
        )
    }

    fun updateGiftCards(giftCardEnabled: Boolean) {
        viewState.showLoading()
        // doFinally calls viewState.onDestroy2 after success and after error alike.
        wishListService
            .updateGiftCards(wishList.id, GiftCardsState(giftCardEnabled))
            .lift(ResponseTransformer(ShareResponse()))
            .singleIoToMain()
            .doFinally(viewState::onDestroy2)
            .subscribe({ response ->
                viewState.clearDisposables()
                // The server's value wins over the requested one. It is stored only if the wish
                // list already has a share token, and a null shows as an unchecked toggle.
                val currentGiftCardEnabled = response.shareToken.giftCardEnabled
                wishList.apply {
                    shareToken?.giftCardEnabled = currentGiftCardEnabled
                }
                viewState.setGiftCardToggle(currentGiftCardEnabled ?: false)
            }, { error ->
                viewState.showRetry(GiftCardRetryRunnable(this, giftCardEnabled), error)
            })
            .addTo(disposables)
    }

    fun shareWishList(isShared: Boolean) {
        viewState.showLoading()
        wishListService
            .shareWishList(wishList.id)
            .lift(ResponseTransformer(ShareResponse()))
            .map { response ->
                wishList.products?.forEach {
                    it.isShared = isShared
                }
                response
            }
            .singleIoToMain()
            .doFinally(viewState::onDestroy2)
            .subscribe({ response ->
                wishList.apply {
                    shareToken = response.shareToken
                    this.isShared = isShared
                }

                viewState.run {
                    // Both setters receive isShared. The gift-card toggle follows the new token
                    // and is false when its flag is null.
                    setShareEnabled(isShared)
                    setShareLoading(isShared)
                    setGiftCardToggle(response.shareToken.giftCardEnabled ?: false)
                    clearDisposables()
                }
            }, { error ->
                viewState.showRetry(ShareRetryRunnable(this, isShared), error)
            })
            .addTo(disposables)
    }

    fun unshareWishList(isShared: Boolean) {
        viewState.showLoading()
        wishListService
            .unshareWishList(wishList.id)
            .lift(ResponseTransformer(NoOpResponseParser()))
            .map { response ->
                wishList.products?.map {
                    it.isShared = isShared
                } ?: throw Exception("Something was null")
            }
            .singleIoToMain()
            .doFinally(viewState::onDestroy2)
            .subscribe({ response ->
                wishList.isShared = isShared
                // Unsharing leaves the share token as it was; only the flag and these view calls
                // change.
                viewState.run {
                    setShareEnabled(isShared)
                    setShareLoading(isShared)
                    clearDisposables()
                }
            }, { error ->
                viewState.showRetry(UnshareRetryRunnable(this, isShared), error)
            })
            .addTo(disposables)
    }
}
