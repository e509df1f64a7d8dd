/*
 * Base type for homepage cards; its lateinit fields throw if read before assignment.
 */
package com.renlelio.android.home.model

abstract class Card(val type: CardType) {
    var trackingID: String? = null
    lateinit var separatorColor: String
    lateinit var permissions: List<UserPermission>
    lateinit var androidCardID: String
}
