/*
 * Named A/B test groups, each carrying its string value.
 */
package com.renlelio.android.core.appconfig.data.model

enum class AbTestGroup(val value: String) {
    EXPERIMENT_GROUP(value = "experiment"),
    CONTROL_GROUP(value = "control")
}
