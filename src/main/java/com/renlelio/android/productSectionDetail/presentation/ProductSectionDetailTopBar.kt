/*
 * Supplies the padded body of the product section detail screen as a function object that Compose
 * calls with content padding, the composer and change flags. Each call either skips when the
 * composer reports nothing has changed, or renders ProductSectionDetailScreen. It passes that
 * screen the fragment, three callbacks built from the fragment and the view model's title state.
 */
package com.renlelio.android.productSectionDetail.presentation

import app.lipstick.DispatchingFunction0
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as d0_2
import androidx.compose.ui.Modifier
import com.renlelio.android.account_mvvm.presentation.voucher.book_and_show.BookAndShowClickAdapter

class ProductSectionDetailTopBar(
    private val fragment: ProductSectionDetailFragment
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        // Skip recomposition when the padding is unchanged and the composer allows skipping
        (if (changed and 0x0000000e == 0) {
            changed or (if (composer.changed(paddingValues)) 4 else 2)
        } else {
            changed
        }).let {
            if (it and 0x0000005b == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        // The padding is applied as a modifier. titleState's current value is read on every call
        // and cast to MutableState, which throws ClassCastException if it holds anything else.
        ProductSectionDetailScreen(
            modifier = Modifier.padding(paddingValues),
            fragment = fragment,
            onNavigateToBackFragment = DispatchingFunction0(fragment, 10),
            onNavigateToCameraFragment = BookAndShowClickAdapter(fragment, 4),
            onNavigateToLoadingState = coil.decode.m_2(fragment, 12),
            viewModelFlow = fragment
                .viewModel
                .titleState
                .value as d0_2
        )
    }
}
