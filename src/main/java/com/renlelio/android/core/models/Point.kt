package com.renlelio.android.core.models

/**
 * One end of a background gradient, in the unit square of the view it fills.
 */
class Point(val x: Double, val y: Double)
