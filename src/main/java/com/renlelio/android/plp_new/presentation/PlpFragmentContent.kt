/*
 * Wraps the fragment's composable content in an object that renders it when invoked.
 */
package com.renlelio.android.plp_new.presentation

import androidx.compose.runtime.Composable

class PlpFragmentContent(
    private val fragment: PlpFragment,
) {

    @Composable
    operator fun invoke() {
        fragment.RenderContent()
    }
}
