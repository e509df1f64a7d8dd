/*
 * Holds the arguments of one MinoMexResult call and replays them when invoked. This lets the
 * composable run again with the same modifier, state, click handler, banner strings and flags.
 */
package com.renlelio.android.golden_ticket.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.core.models.MinoMexModel

/** Recomposition entry for [MinoMexResult]. */
class BaseFragment2(
    val modifier: Modifier?,
    val state: MinoMexModel.MinoMexState?,
    val onViewMinoMexClicked: Function0<Unit>,
    val bannerImage: String,
    val bannerText: String,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored, so only the captured flags drive the call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Setting the lowest bit turns captured flags of 4 into 5. defaultFlags is forwarded
        // untouched.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        MinoMexResult(
            modifier,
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
