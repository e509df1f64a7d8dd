/*
 * Gradient color strings with start and end Points, all properties module-internal.
 */
package com.renlelio.android.home.model

import com.renlelio.android.core.models.Point

class BackgroundGradient(
        internal val colors: Array<String>,
        internal val startPoint: Point,
        internal val endPoint: Point
)
