/*
 * Three-way recommend answer: yes, no, or not yet chosen.
 */
package com.renlelio.android.review.presentation.view

public enum class SubratingRecommendSelection {
    YES,
    NO,
    UNSELECTED
}
