/*
 * Names two order states, each with a fixed integer value.
 */
package com.renlelio.android.core.models.enums

enum class OrderState(val value: Int) {
    ONLINE(1),
    RETAIN(2)
}
