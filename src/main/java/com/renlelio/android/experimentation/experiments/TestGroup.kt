/*
 * Lists experiment groups; isControl is true only for Control.
 */
package com.renlelio.android.experimentation.experiments

enum class TestGroup {
    Control,
    A,
    B,
    C,
    D;

    val isControl: Boolean
        get() = this == Control
}
