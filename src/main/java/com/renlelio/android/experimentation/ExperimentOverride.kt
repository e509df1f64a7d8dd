/*
 * Immutable pairing of an experiment id with a test group name.
 */
package com.renlelio.android.experimentation

data class ExperimentOverride(val id: String, val testGroup: String)
