/*
 * Pairs an optional voucher reward with an optional map from campaign id to one of four states.
 */
package com.renlelio.android.core.models

import com.renlelio.android.core.db.entities.Voucher

data class MinoMexModel(
    val minoMexReward: Voucher? = null,
    val campaignIDStateDictionary: HashMap<String, MinoMexState>? = null
) {
    enum class MinoMexState(val value: String) {
        LOCKED("locked"),
        UNLOCKED("unlocked"),
        WON("won"),
        LOST("lost");
    }
}
