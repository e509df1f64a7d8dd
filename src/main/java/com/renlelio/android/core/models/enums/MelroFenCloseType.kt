/*
 * Three close outcomes; incompleteStep lives on the constant, so every user of that constant
 * shares it.
 */
package com.renlelio.android.core.models.enums

enum class MelroFenCloseType {
    INCOMPLETE, ERROR, COMPLETE;

    var incompleteStep: String? = null
}
