/*
 * Four constants that tag which kind of AR toast to show.
 */
package com.renlelio.android.ui.model.ar

enum class ArToastType{
    WL_ADDED,
    WL_REMOVED,
    BASKET_ADDED,
    CAMERA_SAVE
}
