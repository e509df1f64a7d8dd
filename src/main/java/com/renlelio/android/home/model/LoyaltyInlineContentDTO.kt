/*
 * One inline content row: an icon URL and its title.
 */
package com.renlelio.android.home.model

data class LoyaltyInlineContentDTO(val iconURL: String, val title: String)
