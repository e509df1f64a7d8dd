/*
 * Stores one MinoMexSection call and issues it again with the same values when invoked. That call
 * includes a nullable modifier, model and state, so the composable can restart with unchanged
 * inputs.
 */
package com.renlelio.android.golden_ticket.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.core.models.MinoMexModel

/** Recomposition entry for [MinoMexSection]. */
class MinoMexContentLambda(
    val modifier: Modifier?,
    val minoMexModel: MinoMexModel?,
    val state: MinoMexModel.MinoMexState?,
    val onViewMinoMexClicked: Function0<Unit>,
    val bannerImage: String,
    val bannerText: String,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored. The captured arguments and flags are forwarded in
     * MinoMexSection's parameter order.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Setting the lowest bit before updateChangedFlags turns captured flags of 0 into 1.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        // The nullable modifier, model and state are passed exactly as stored. defaultFlags
        // follows the updated flags unchanged.
        MinoMexSection(
            modifier,
            minoMexModel,
            state,
            onViewMinoMexClicked,
            bannerImage,
            bannerText,
            composer,
            updatedFlags,
            defaultFlags
        )
    }
}
