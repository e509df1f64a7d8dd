/*
 * Slot keys that keep the grid measure's two subcompositions separate.
 */
package com.renlelio.android.plp_new.presentation.component

internal enum class SlotsEnum { Height, Content }
