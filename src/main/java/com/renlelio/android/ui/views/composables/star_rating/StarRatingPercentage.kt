/*
 * Maps each star's fill state to how full it is drawn: 0, 50 or 100 percent.
 */
package com.renlelio.android.ui.views.composables.star_rating

enum class StarRatingPercentage(val percentage: Int) {
    HALF_STAR(50),
    FULL_STAR(100),
    EMPTY_STAR(0),
}
