package com.renlelio.android.productSectionDetail.presentation

import androidx.compose.runtime.Composable
import app.ui.compose2.JLAppBar

/**
 * Lets the fragment's JLAppBar be passed as composable content through invoke.
 */
class ProductSectionDetailFragmentContentLambda(private val fragment: ProductSectionDetailFragment) {
    
    @Composable
    operator fun invoke() {
        fragment.JLAppBar()
    }
}
