/*
 * Lays out the gallery screen as a Material 3 scaffold whose top bar and body both draw from the
 * same fragment.
 */
package com.renlelio.android.ugc.presentation.gallery

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

@Composable
internal fun UgcGalleryScaffoldContent(fragment: UgcGalleryFragment) {
    Scaffold(
        topBar = { UgcGalleryScreenContent(fragment) },
        content = { contentPadding -> UgcGalleryBodyContent(fragment, contentPadding) },
    )
}
