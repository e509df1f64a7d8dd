package com.renlelio.android.productSectionDetail.presentation

import androidx.compose.runtime.Composable
import appbar.AppBar

/**
 * Lets the fragment's AppBar be passed as composable content through invoke.
 */
class ProductSectionDetailFragmentContentLambda(private val fragment: ProductSectionDetailFragment) {
    
    @Composable
    operator fun invoke() {
        fragment.AppBar()
    }
}
