package com.renlelio.android.wishlist.dialog

/** Implemented by the fragment component; [elmelia.ElmeLiaWishListBaseFragment] injects through it. */
interface WishListElmeLiaPickerFragmentInjector {
    fun injectWishListElmeLiaPickerFragment(instance: WishListElmeLiaPickerFragment)
}
