/*
 * Wraps a string as an UnresolvedColor with no dark colour.
 */
@file:JvmName("UnresolvedColorKt")

package com.renlelio.android.ui.color

fun String.toUnresolvedColor(): UnresolvedColor {
    return UnresolvedColor(this)
}
