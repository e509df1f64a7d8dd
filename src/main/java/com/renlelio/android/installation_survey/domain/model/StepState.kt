/*
 * Three-value enum; declaration order gives DONE, IN_PROGRESS and NEXT ordinals 0, 1 and 2.
 */
package com.renlelio.android.installation_survey.domain.model

 enum class StepState {
    DONE,
    IN_PROGRESS,
    NEXT
}
