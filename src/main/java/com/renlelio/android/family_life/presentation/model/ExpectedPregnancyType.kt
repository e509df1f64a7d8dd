/*
 * Choices for an expected pregnancy, each carrying the display text shown for it.
 */
package com.renlelio.android.family_life.presentation.model

enum class ExpectedPregnancyType(val value: String) {
    PLEASE_SELECT("Please select..."),
    EXPECTING_ONE("One child"),
    EXPECTING_TWO("Twins"),
    EXPECTING_THREE("Triplets"),
    EXPECTING_FOUR("Quadruplets"),
    EXPECTING_FIVE("Quintuplets")
}
