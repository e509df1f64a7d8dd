package com.renlelio.android.core.models

/**
 * isNotNull checks only experienceName and variant; the id fields may still be null.
 */
class MonetateDecisions(
    val monetateId: String? = null,
    val experienceName: String? = null,
    val experienceId: String? = null,
    val variant: String? = null,
    val impressionId: String? = null
) {

    /**
     * Returns true when both the experience name and the variant are set.
     */
    fun isNotNull() = experienceName != null && variant != null
}
