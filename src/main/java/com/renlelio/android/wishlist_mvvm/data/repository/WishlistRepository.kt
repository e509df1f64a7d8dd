package com.renlelio.android.wishlist_mvvm.data.repository

/**
 * Declares no members, so any implementation satisfies it.
 */
interface WishlistRepository {
}
