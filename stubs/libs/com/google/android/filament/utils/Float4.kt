/*
 * Stand-in for Filament's Float4 (com.google.android.filament:filament-utils-android, not served here): four
 * float components, as the scene code reads them.
 */
package com.google.android.filament.utils

data class Float4(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f, var w: Float = 0f)
