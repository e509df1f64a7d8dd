/*
 * Three arrow choices: none, only the left one, or only the right one.
 */
package com.renlelio.android.ui.model.ui

enum class ShowMoreArrowSelection {
    NO_ARROWS,
    LEFT_ARROW,
    RIGHT_ARROW
}
