/*
 * Enumerates four button kinds, two of them reflecting wish-list membership.
 */
package com.renlelio.android.pdp.presentation.model.button

enum class ButtonType {
    ON_WISH_LIST,
    NOT_ON_WISH_LIST,
    SHARE,
    CHECK_IN_STORE
}
