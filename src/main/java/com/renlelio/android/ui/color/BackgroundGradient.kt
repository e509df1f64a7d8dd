/*
 * Holds gradient colour strings together with their start and end points.
 */
package com.renlelio.android.ui.color

import com.renlelio.android.core.models.Point

class BackgroundGradient(
    val colors: Array<String>,
    val startPoint: Point,
    val endPoint: Point,
)
