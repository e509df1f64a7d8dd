package com.renlelio.android.ugc.presentation.gallery

import androidx.compose.runtime.Composable
import topbar.FragmentTopBar

@Composable
internal fun UgcGalleryScreenContent(fragment: UgcGalleryFragment) {
    // The top bar comes from the fragment's FragmentTopBar extension.
    fragment.FragmentTopBar()
}
