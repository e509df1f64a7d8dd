/*
 * Clickable menu row with an icon resource, title and adapter id, typed MENU_CLICKABLE by default.
 * It is open so other rows, such as orders, can extend it.
 */
package com.renlelio.android.account.model

import app.ui.stub.ViewTypes

open class MenuRouteModel(
    open val iconResId: Int,
    open val title: String,
    override val adapterItemId: String,
    override val type: String = "MENU_CLICKABLE"
) : ViewTypes(true) {

    /**
     * Compares exact runtime classes, so a subclass never equals a plain MenuRouteModel even when
     * icon, title, id and type all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MenuRouteModel
        if (iconResId != other.iconResId) return false
        if (title != other.title) return false
        if (adapterItemId != other.adapterItemId) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Mixes the same four fields as equals with the multiply-by-31 scheme, so equal objects get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = iconResId
        result = 31 * result + title.hashCode()
        result = 31 * result + adapterItemId.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
