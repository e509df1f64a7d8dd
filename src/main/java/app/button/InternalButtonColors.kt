package app.button

import androidx.compose.ui.graphics.Color

/**
 * Holds the four colors a button uses in its enabled and disabled states, with equality based on
 * those values. equals compares the container, content, disabled container and disabled content
 * colors in that order. hashCode combines the same four fields with the multiplier 31, so two
 * instances built from equal colors are equal and hash alike. toString lists all four colors.
 */
class InternalButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalButtonColors) return false
        if (containerColor != other.containerColor) return false
        if (contentColor != other.contentColor) return false
        if (disabledContainerColor != other.disabledContainerColor) return false
        return disabledContentColor == other.disabledContentColor
    }

    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledContainerColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        return result
    }

    override fun toString() =
        "InternalButtonColors(containerColor=$containerColor, contentColor=$contentColor," +
                " disabledContainerColor=$disabledContainerColor," +
                " disabledContentColor=$disabledContentColor)"
}
