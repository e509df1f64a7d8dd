/*
 * Picks one of two renderings by caseIndex, reading three untyped slots and a click callback whose
 * meaning depends on the chosen case.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel
import com.renlelio.android.ugc.presentation.post.component.UgcPostGalleryComponent

class ComposableArgsLambda(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val onClick: () -> Unit,
    private val caseIndex: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(
        p1: Composer?,
        p2: Int
    ) {
        // When caseIndex is 0, all three slots are read as strings for the heading, description
        // and button label. Any other value, such as 1 or -1, reads them as a Modifier, a UGC data
        // model and an image-click handler. A slot holding the wrong type makes its cast throw
        // ClassCastException.
        when (caseIndex) {
            0 -> {
                // onClick becomes the button's callback here and the gallery-view callback in the
                // other branch.
                renderHeadingWithButton(
                primary as String,
                secondary as String,
                tertiary as String,
                onClick
            )
            }
            else -> UgcPostGalleryComponent(
                modifier = primary as Modifier,
                model = secondary as UgcComponentDataModel,
                onUgcImageClick = tertiary as (String) -> Unit,
                onViewUgcGalleryClick = onClick
            )
        }

    }
}
