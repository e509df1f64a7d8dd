/*
 * Navigation arguments for the Christmas onboarding dialog, rebuilt from a Bundle with a single
 * isFirstOpened flag.
 */
package com.renlelio.android.account_mvvm.presentation.christmas_onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChristmasBottomSheetDialogFragmentArgs(
    val isFirstOpened: Boolean = false,
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChristmasBottomSheetDialogFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = ChristmasBottomSheetDialogFragmentArgs::class.java.classLoader

            return ChristmasBottomSheetDialogFragmentArgs(
                isFirstOpened = if (bundle.containsKey("isFirstOpened")) {
                    bundle.getBoolean("isFirstOpened")
                } else {
                    false
                }
            )
        }
    }
}
