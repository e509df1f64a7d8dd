/*
 * Names three kinds of recommendation view as plain enum constants.
 */
package com.renlelio.android.ui.model

enum class RecommendationViewType {
    MULTIPLE_TITLES_LIST,
    VERTICAL_LABEL,
    DEFAULT
}
