/*
 * Contract for one flake: advance to a frame time, then draw.
 */
package com.garnovel.snowfall

import androidx.compose.ui.graphics.drawscope.DrawScope

internal interface Snowflake {
    fun update(tickNanos: Long)
    fun draw(drawScope: DrawScope)
}
