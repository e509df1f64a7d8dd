package com.renlelio.android.core.models

/** A point of a gradient's start or end, by its x and y coordinates. */
data class Point(val x: Double, val y: Double)
