package com.renlelio.android.ugc.presentation.gallery

import androidx.compose.runtime.Composable
import app.ui.compose2.JLAppBar

@Composable
internal fun UgcGalleryScreenContent(fragment: UgcGalleryFragment) {
    // The top bar comes from the fragment's JLAppBar extension.
    fragment.JLAppBar()
}
