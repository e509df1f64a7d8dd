/*
 * Maps stored integer codes to tooltip arrow positions and groups the positions by edge and
 * alignment. getPosition turns a code back into a constant, and each is* helper tests membership
 * in a fixed list.
 */
package com.renlelio.android.ui.model.ui

/**
 * An enum class used to decide where the arrow pointed to the target view will be located
 */
enum class TooltipArrowPosition(val value: Int) {
    NO_ARROW(0),
    LEFT(1),
    LEFT_CENTER(2),
    RIGHT(3),
    RIGHT_CENTER(4),
    TOP(5),
    TOP_CENTER(6),
    BOTTOM(7),
    BOTTOM_CENTER(8),
    TOP_RIGHT(9);

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose value matches; an
         * unknown code such as 10 or -1 falls back to NO_ARROW.
         */
        fun getPosition(position: Int): TooltipArrowPosition {
            TooltipArrowPosition.values().forEach {
                if (it.value == position) {
                    return it
                }
            }

            return NO_ARROW
        }

        /**
         * NO_ARROW is in none of these lists, so every helper returns false for it.
         */
        fun isBottom(position: TooltipArrowPosition) = position in listOf(
            BOTTOM,
            BOTTOM_CENTER
        )

        fun isCenter(position: TooltipArrowPosition) = position in listOf(
            RIGHT_CENTER,
            LEFT_CENTER,
            BOTTOM_CENTER,
            TOP_CENTER
        )

        /**
         * Covers exactly the positions of isTop and isBottom together; TOP_RIGHT is top and
         * horizontal but not center.
         */
        fun isHorizontal(position: TooltipArrowPosition) = position in listOf(
            TOP,
            TOP_CENTER,
            BOTTOM_CENTER,
            BOTTOM,
            TOP_RIGHT
        )

        fun isLeft(position: TooltipArrowPosition) = position in listOf(
            LEFT,
            LEFT_CENTER
        )

        fun isRight(position: TooltipArrowPosition) = position in listOf(
            RIGHT,
            RIGHT_CENTER
        )

        fun isTop(position: TooltipArrowPosition) = position in listOf(
            TOP,
            TOP_CENTER,
            TOP_RIGHT
        )

        /**
         * Covers exactly the positions of isLeft and isRight together.
         */
        fun isVertical(position: TooltipArrowPosition) = position in listOf(
            LEFT,
            LEFT_CENTER,
            RIGHT_CENTER,
            RIGHT
        )
    }
}
