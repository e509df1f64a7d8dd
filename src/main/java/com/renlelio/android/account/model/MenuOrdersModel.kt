/*
 * Orders row built on a clickable route row; its generated equality and hash also include
 * isCRMAvailable.
 */
package com.renlelio.android.account.model

data class MenuOrdersModel(
    override val iconResId: Int,
    override val title: String,
    override val adapterItemId: String,
    val isCRMAvailable: Boolean,
) : MenuRouteModel(iconResId, title, adapterItemId)
