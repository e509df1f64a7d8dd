package decoration

/**
 * Gives the colour a view draws its border in when it is not pressed, or null when it has none.
 */
interface ColorProvider {
    fun defaultColor(): Int?
}
