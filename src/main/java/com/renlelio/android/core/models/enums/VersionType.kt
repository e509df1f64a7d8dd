/*
 * Names three versions, each with a short string value.
 */
package com.renlelio.android.core.models.enums

enum class VersionType(val value: String) {
    VERSION1("v1"),
    VERSION2("v2"),
    VERSION3("v3")
}
