package com.renlelio.android.ui.views.composables.media_carousel

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the item's video in the app that handles its URL (the YouTube app where installed). */
internal fun openYouTubeApp(context: Context, mediaItem: MediaItem) {
    val url = mediaItem.videoUrl ?: return
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
