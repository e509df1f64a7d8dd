/*
 * Holds which corners get rounded and the single radius, in dp, that they share.
 */
package com.renlelio.android.ui.model.corners

data class Corners(val corners: List<CornersPositionType>, val radius: Int)
