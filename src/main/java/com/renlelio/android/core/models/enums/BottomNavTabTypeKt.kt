/*
 * Finds a tab from its string key; `first` throws NoSuchElementException when no tab's value
 * matches.
 */
@file:JvmName("BottomNavTabTypeKt")

package com.renlelio.android.core.models.enums

fun String.getBottomNavTabType(): BottomNavTabType =
    BottomNavTabType.entries.first { it.value == this }
