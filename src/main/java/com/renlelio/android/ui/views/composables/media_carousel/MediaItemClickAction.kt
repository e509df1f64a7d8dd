/*
 * Click handler for one media item: a VIDEO item goes to openVideoPlayer, and any other type calls
 * setShowDialogState(true) to show the dialog.
 */
package com.renlelio.android.ui.views.composables.media_carousel

class MediaItemClickAction(
    private val item: MediaItem,
    private val openVideoPlayer: (MediaItem) -> Unit,
    private val setShowDialogState: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (item.type == MediaItemType.VIDEO) {
            openVideoPlayer(item)
        } else {
            setShowDialogState(true)
        }
    }
}
