/*
 * Returns the campaign's state, or null when the id or dictionary is null or the id is absent.
 */
package app.golden

import com.renlelio.android.core.models.MinoMexModel

fun MinoMexModel.findMinoMexState(campaignId: String?): MinoMexModel.MinoMexState? {
    var state: MinoMexModel.MinoMexState? = null
    if (campaignId != null) {
        this.campaignIDStateDictionary?.let {
            state = it[campaignId]
        }

    }
    return state
}
