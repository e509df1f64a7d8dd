/*
 * Holds gradient colours with start and end coordinates.
 */
package com.renlelio.android.ui.color

data class UnresolvedGradient(
    private val colours: List<UnresolvedColor>,
    val xStart: Float = 0f,
    val yStart: Float = 0f,
    val xEnd: Float = 0f,
    val yEnd: Float = 0f,
) {
    val colourCount
        get() = colours.size

    /**
     * Computed on first read, so an empty list throws IllegalStateException then, not at
     * construction; a single colour is repeated, giving two entries.
     */
    val colourList: List<UnresolvedColor> by lazy {
        when {
            colours.isEmpty() -> error("No colours defined")
            colours.size == 1 -> List(2) { colours.first() }
            else -> colours
        }
    }
}
