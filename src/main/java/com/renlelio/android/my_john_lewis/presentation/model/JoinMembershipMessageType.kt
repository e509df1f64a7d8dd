/*
 * Maps each membership carousel page to a fixed lowercase text value.
 */
package com.renlelio.android.my_john_lewis.presentation.model

enum class JoinMembershipMessageType(val value: String) {
    CAROUSEL_PAGE_1("rewarding little moments"),
    CAROUSEL_PAGE_2("start seeing rewards"),
    CAROUSEL_PAGE_3("exclusive members event")
}
