/*
 * Picks one of three composable calls by caseIndex and casts the two stored values, primary and
 * secondary, into its arguments. In the fallback the roles swap: secondary becomes a list of
 * strings, primary becomes an (Int) -> Unit callback, and changedFlags goes first.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composer
import com.renlelio.android.pdp.presentation.model.type.BrandHeaderType
import com.renlelio.android.search.presentation.component.renderSuggestion
import com.renlelio.android.ui.views.composables.media_carousel.ZoomDialogCompose
import app.search.model.SearchListItem

class ComponentRenderLambda(
    private val changedFlags: Int,
    private val primary: Any,
    private val secondary: Any,
    private val defaultFlags: Int,
    private val caseIndex: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            // Generic type arguments of function types are erased at runtime, so these casts check
            // only the arity. A callback with the wrong parameter type fails later, when it is
            // called.
            0 -> BrandLogoHeader(
                primary as BrandHeaderType,
                secondary as () -> Unit
            )

            1 -> renderSuggestion(
                primary as SearchListItem,
                secondary as (SearchListItem) -> Unit
            )

            else -> ZoomDialogCompose(
                changedFlags,
                secondary as List<String?>,
                primary as (Int) -> Unit
            )
        }
    }
}
