/*
 * Navigation arguments that hold an optional wish list. fromBundle rebuilds them from a Bundle and
 * reads the "wish_list" key only when ArgumentsValidator.validate accepts the bundle for this
 * class.
 */
package com.renlelio.android.wishlist.wish_list_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator
import com.renlelio.android.core.models.wishlist.WishList
import java.io.Serializable

data class WLDetailsFragmentArgs(
    val wishList: WishList? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        @SuppressWarnings("unchecked")
        fun fromBundle(bundle: Bundle): WLDetailsFragmentArgs {
            val wishList: WishList?
            if (ArgumentsValidator.validate(bundle, "bundle", WLDetailsFragmentArgs::class.java, "wish_list")) {
                // WishList must be Parcelable or Serializable before the read; otherwise
                // UnsupportedOperationException is thrown.
                if (!Parcelable::class.java.isAssignableFrom(WishList::class.java) &&
                    !Serializable::class.java.isAssignableFrom(WishList::class.java)
                ) {
                    throw UnsupportedOperationException(
                        WishList::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The nullable cast lets a stored null through, but a value of another type throws
                // ClassCastException.
                wishList = bundle["wish_list"] as WishList?
            } else {
                // A rejected bundle yields arguments with a null wish list instead of an error.
                wishList = null
            }
            return WLDetailsFragmentArgs(wishList = wishList)
        }
    }
}
