/*
 * Navigation arguments for the wish list screen. fromBundle reads "is_edit" only after
 * ArgumentsValidator.hasArgument confirms it. If the check fails, isEdit stays false.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator

data class WishListFragmentArgs(
    val isEdit: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WishListFragmentArgs {
            var isEdit: Boolean = false
            if (ArgumentsValidator.hasArgument(
                    bundle, "bundle", WishListFragmentArgs::class.java, "is_edit")
            ) {
                isEdit = bundle.getBoolean("is_edit")
            }
            return WishListFragmentArgs(isEdit)
        }
    }
}
