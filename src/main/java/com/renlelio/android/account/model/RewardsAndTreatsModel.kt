/*
 * Menu route entry that adds a mutable, nullable rewards list. Icon, title, id and type, which
 * defaults to REWARDS_AND_TREATS, pass to MenuRouteModel.
 */
package com.renlelio.android.account.model

import androidx.annotation.DrawableRes
import db.ItemTypeSource

data class RewardsAndTreatsModel(
    var rewards: List<ItemTypeSource>?,
    @DrawableRes override val iconResId: Int,
    override val title: String,
    override val adapterItemId: String,
    override val type: String = "REWARDS_AND_TREATS"
) : MenuRouteModel(iconResId, title, adapterItemId, type)
