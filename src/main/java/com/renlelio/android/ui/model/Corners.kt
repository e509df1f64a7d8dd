/*
 * Pairs an array of corner position types with one integer radius.
 */
package com.renlelio.android.ui.model

import com.renlelio.android.ui.model.corners.CornersPositionType

data class Corners(val corners: Array<CornersPositionType>, val radius: Int)
