/*
 * Carries the wish list for the share settings screen through navigation arguments, storing it in
 * a Bundle and reading it back under the key wish_list. fromBundle checks three things and throws
 * if any fails: the key is present, WishList can be stored in a Bundle, and the stored value is
 * not null.
 */
package app.wishlist.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator
import com.renlelio.android.core.models.wishlist.WishList
import java.io.Serializable

data class ShareSettingsFragmentArgs(
    val wishList: WishList
) : NavArgs {

    /** The wish list under the key fromBundle reads. */
    fun toBundle(): Bundle = Bundle().apply { putParcelable("wish_list", wishList) }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareSettingsFragmentArgs {
            if (!ArgumentsValidator.validate(bundle, "bundle", ShareSettingsFragmentArgs::class.java, "wish_list")) {
                throw IllegalArgumentException("Required argument \"wish_list\" is missing and does not have an android:defaultValue")
            }
            // This checks the WishList class, not the value, so for a given build it either always
            // passes or always throws.
            if (!Parcelable::class.java.isAssignableFrom(WishList::class.java) &&
                !Serializable::class.java.isAssignableFrom(WishList::class.java)
            ) {
                throw UnsupportedOperationException(
                    WishList::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored null reaches the elvis and becomes an IllegalArgumentException. A value of
            // another type fails the cast with ClassCastException.
            val wishList = bundle.get("wish_list") as WishList?
                ?: throw IllegalArgumentException("Argument \"wish_list\" is marked as non-null but was passed a null value.")
            return ShareSettingsFragmentArgs(
                wishList)
        }
    }
}
