/*
 * Implemented by the fragment's component; HiltWishListDetailsFragment calls inject once, on
 * attach.
 */
package com.renlelio.android.wishlist.wish_list_details;

public interface WishListDetailsFragmentInjector {
    void inject(WLDetailsFragment fragment);
}
