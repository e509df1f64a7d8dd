package com.renlelio.android.zoom_screen.fragment

import com.renlelio.android.core.models.zoom.ImageUiModel

/** The URLs of the images among these models (videos have no zoom page), at most [limit] of them. */
fun Array<ImageUiModel>.createImageUrls(limit: Int): List<String> =
    filter { it.type == ImageUiModel.IMAGE_TYPE }.map { it.url }.take(limit)
