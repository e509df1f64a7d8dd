/*
 * Fits the home screen to the system bar insets. The progress and no-internet views take
 * system-bar margins, and the home container's bottom margin follows the bottom inset only when
 * the bottom menu is hidden.
 */
package com.renlelio.android.home

import android.view.View
import androidx.core.view.WindowInsetsCompat
import fragment.appbar.AppBarSettings
import app.ui.compose2.InitialMargin
import app.ui.compose2.applySystemBarsMargin
import app.ui.compose2.setVerticalMargins

class HomeContainerInsetsListener(private val activity: HomeActivity) : (View, WindowInsetsCompat, InitialMargin) -> Unit {

    override fun invoke(view: View, windowInsets: WindowInsetsCompat, initialMargin: InitialMargin) {
        with(activity) {
            val horizontalInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.progressLayout.progressBar.applySystemBarsMargin(horizontalInsets)
            binding.noInternetLayout.noInternet.applySystemBarsMargin(horizontalInsets)

            val isSearchFragment = (currentFragment as? AppBarSettings)?.isEmbedded ?: false
            val isSearchFragmentVisible = binding.bnvBottomMenu.visibility != View.VISIBLE

            // For a 48px bottom inset, a hidden menu and a non-embedded fragment give a bottom
            // margin of 48; an embedded AppBarSettings fragment or a visible menu gives 0.
            binding.homeContainer.setVerticalMargins(
                top = null,
                bottom = if (!isSearchFragment && isSearchFragmentVisible) horizontalInsets.bottom else 0
            )
        }
    }
}
