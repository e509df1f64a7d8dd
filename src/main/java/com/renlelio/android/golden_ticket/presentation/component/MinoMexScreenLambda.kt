/*
 * Stores the arguments of either a MinoMexContent call or a SearchField call in one shared set of
 * untyped slots, and replays the chosen call on invoke. Each public constructor fixes variant and
 * maps its own parameters into the slots. invoke reads variant and casts each slot back to the
 * type its composable needs. The slot mapping in the constructors and the casts in invoke must
 * stay in step, or a cast throws at recomposition.
 */
package com.renlelio.android.golden_ticket.presentation.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.core.models.MinoMexModel
import com.renlelio.android.golden_ticket.presentation.MinoMexViewModel
import com.renlelio.android.search.presentation.component.SearchField

/**
 * Recomposition entry shared by two composables: variant 0 restarts [MinoMexContent],
 * variant 1 restarts [SearchField].
 */
class MinoMexScreenLambda private constructor(
    val variant: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val callback: Function0<Unit>?,
    val secondCallback: Function<*>?,
    val text: String,
    val fourth: Any?,
    val fifth: Any?,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Variant 0: the slots follow MinoMexContent's parameter order. The two lambdas go into
     * callback and secondCallback, and the three strings go into text, fourth and fifth.
     */
    constructor(
        viewModel: MinoMexViewModel?,
        minoMexModel: MinoMexModel?,
        state: MinoMexModel.MinoMexState?,
        onViewMinoMexClicked: Function0<Unit>,
        onOpenOnlineClicked: Function0<Unit>,
        backgroundImage: String,
        bannerImage: String,
        bannerText: String,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        0,
        viewModel,
        minoMexModel,
        state,
        onViewMinoMexClicked,
        onOpenOnlineClicked,
        backgroundImage,
        bannerImage,
        bannerText,
        changedFlags,
        defaultFlags
    )

    /**
     * Variant 1 stores its arguments in this order: the keyword in text, then the focus requester,
     * interaction source and modifier in the first three slots. The first two callbacks go to
     * callback and secondCallback, and the last two go to fourth and fifth.
     */
    constructor(
        keyword: String,
        searchFocusRequester: FocusRequester,
        searchInteractionSource: MutableInteractionSource,
        modifier: Modifier?,
        onFirstCallback: Function0<Unit>?,
        onSecondCallback: Function1<*, *>?,
        onThirdCallback: Function1<*, *>?,
        onFourthCallback: Function1<*, *>?,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        1,
        searchFocusRequester,
        searchInteractionSource,
        modifier,
        onFirstCallback,
        onSecondCallback,
        keyword,
        onThirdCallback,
        onFourthCallback,
        changedFlags,
        defaultFlags
    )

    /**
     * The changed argument is ignored. Only the captured flags, with their lowest bit set, are
     * forwarded.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only the public constructors set variant, so it is always 0 or 1, and the else branch
        // serves 1.
        when (variant) {
            0 -> {
                // The view model, model and state are cast as nullable. Both callbacks and the two
                // extra strings are cast as non-null, which holds because the variant 0
                // constructor takes them as non-null.
                MinoMexContent(
                    first as MinoMexViewModel?,
                    second as MinoMexModel?,
                    third as MinoMexModel.MinoMexState?,
                    callback as Function0<Unit>,
                    secondCallback as Function0<Unit>,
                    text,
                    fourth as String,
                    fifth as String,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            else -> {
                // As in variant 0, the lowest bit is set before updateChangedFlags, so 2 becomes
                // 3.
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                // text goes first because SearchField takes the keyword as its first parameter.
                // callback needs no cast since its field is already a nullable Function0.
                SearchField(
                    text,
                    first as FocusRequester,
                    second as MutableInteractionSource,
                    third as Modifier?,
                    callback,
                    secondCallback as Function1<*, *>?,
                    fourth as Function1<*, *>?,
                    fifth as Function1<*, *>?,
                    composer,
                    updatedFlags,
                    defaultFlags
                )
            }
        }
    }
}
