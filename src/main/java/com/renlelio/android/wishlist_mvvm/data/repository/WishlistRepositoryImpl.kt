/*
 * Wraps the wishlist API calls into WishlistResult values so that callers see no thrown exceptions
 * other than cancellation. Each operation first checks accountManager.hasAuthToken() and returns
 * NotLoggedIn without a network call when it is false. Otherwise it calls wishlistService and
 * wraps the mapped response in Success. Failures become Failure(t), except that add and create
 * read the HTTP error body with Gson to report WishlistFull or MaxWishlistLimit instead.
 */
package com.renlelio.android.wishlist_mvvm.data.repository

import app.account2.AccountState
import app.wishlist.api.WishlistApi
import wishlist.WishlistResult

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.network.body.WishListBody
import com.renlelio.android.wishlist_mvvm.data.network.dto.CreateWishlistBodyDTO
import com.renlelio.android.wishlist_mvvm.data.network.dto.WishlistErrorDTO

import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class WishlistRepositoryImpl(
    val accountManager: AccountState,
    val wishlistService: WishlistApi
) : WishlistRepository {

    /**
     * Maps the whole response through toWishlists(), unlike the other operations, which map to a
     * single wishlist with toSingleWishlist().
     */
    override suspend fun getAllWishlists(
        detailed: Boolean,
        trackProductGroups: Boolean
    ): WishlistResult =
        try {
            // The check sits inside the try, so an exception from the token check is also reported
            // as Failure.
            if (!accountManager.hasAuthToken()) {
                WishlistResult.NotLoggedIn
            } else {
                val wishlists = wishlistService.getWishlists(detailed, trackProductGroups)
                WishlistResult.Success(wishlists.toWishlists())
            }
        } catch (t: Throwable) {
            // Rethrown so coroutine cancellation keeps propagating instead of being reported as a
            // Failure; the same check opens every catch block here.
            if (t is CancellationException) throw t
            WishlistResult.Failure(t)
        }

    override suspend fun addToWishlist(
        wishlistId: String,
        skuId: String,
        trackProductGroups: Boolean,
        trackDuplicates: Boolean,
        name: String,
        value: String
    ): WishlistResult {
        return try {
            if (!accountManager.hasAuthToken()) {
                WishlistResult.NotLoggedIn
            } else {
                // Attribute properties are only sent when at least one of them is set
                val body = WishListBody(
                    skuId,
                    if (name.isEmpty() && value.isEmpty()) null else ASAFProperties(name, value)
                )
                val wishlists = wishlistService.addItemsToWishlist(
                    body, wishlistId,
                    trackProductGroups, trackDuplicates
                )
                WishlistResult.Success(wishlists.toSingleWishlist())
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            // Only HTTP errors carry an error body worth parsing; any other throwable goes
            // straight to Failure.
            when (t) {
                is HttpException -> {
                    // The error body tells whether the wishlist is already full
                    val err = runCatching {
                        // If the body is missing or cannot be parsed, runCatching yields null, and
                        // the original HttpException is reported as Failure.
                        Gson().fromJson<WishlistErrorDTO>(
                            t.response()?.errorBody()?.charStream(),
                            object : TypeToken<WishlistErrorDTO>() {}.type)
                    }.getOrNull()
                    // Comparing with true treats a null err the same as a negative check, so an
                    // unparsable body gives Failure(t), not WishlistFull.
                    if (err?.isWishlistFullError() == true) WishlistResult.WishlistFull
                    else WishlistResult.Failure(t)
                }
                else -> WishlistResult.Failure(t)
            }
        }
    }

    override suspend fun removeFromWishlist(
        wishlistId: String,
        skuId: String,
        trackProductGroups: Boolean,
        trackDuplicates: Boolean,
        name: String,
        value: String
    ): WishlistResult {
        return try {
            if (!accountManager.hasAuthToken()) {
                WishlistResult.NotLoggedIn
            } else {
                // name and value are passed to the service as they are, without the empty check
                // that addToWishlist applies, and HTTP errors are not inspected here.
                val wishlists = wishlistService.removeItemFromWishlist(
                    wishlistId, skuId, trackProductGroups,
                    trackDuplicates, name, value
                )
                WishlistResult.Success(wishlists.toSingleWishlist())
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            WishlistResult.Failure(t)
        }
    }

    override suspend fun createNewWishlist(name: String): WishlistResult {
        return try {
            if (!accountManager.hasAuthToken()) {
                WishlistResult.NotLoggedIn
            } else {
                val newWishlistBody = CreateWishlistBodyDTO(name)
                val wishlist = wishlistService.createWishlist(newWishlistBody)
                WishlistResult.Success(wishlist.toSingleWishlist())
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            when (t) {
                is HttpException -> {
                    // The error body tells whether the wishlist count limit is reached
                    val err = runCatching {
                        Gson().fromJson<WishlistErrorDTO>(
                            t.response()?.errorBody()?.charStream(),
                            object : TypeToken<WishlistErrorDTO>() {}.type
                        )
                    }.getOrNull()
                    // Any other status code, or a null err from a failed parse, falls back to
                    // Failure with the original exception.
                    if (err?.isMaxWishlistLimit() == true) WishlistResult.MaxWishlistLimit
                    else WishlistResult.Failure(t)
                }
                else -> WishlistResult.Failure(t)
            }
        }
    }
}
