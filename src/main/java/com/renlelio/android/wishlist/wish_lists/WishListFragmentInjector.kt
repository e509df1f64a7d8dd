package com.renlelio.android.wishlist.wish_lists

/** Implemented by the fragment component; [base.MvpFragment] injects through it. */
interface WishListFragmentInjector {
    fun injectWishListFragment(instance: WishListFragment)
}
