/*
 * Stand-in for Filament's material instance (com.google.android.filament:filament-android, not served here). The
 * renderer is not rebuilt: the instance keeps the last value set for each parameter.
 */
package com.google.android.filament

class MaterialInstance {
    val parameters = mutableMapOf<String, FloatArray>()

    fun setParameter(name: String, x: Float, y: Float, z: Float, w: Float) {
        parameters[name] = floatArrayOf(x, y, z, w)
    }
}
