/*
 * Media kinds; only IMAGE items reach the carousel's zoom dialog.
 */
package com.renlelio.android.ui.views.composables.media_carousel

enum class MediaItemType {
    VIDEO,
    IMAGE
}
