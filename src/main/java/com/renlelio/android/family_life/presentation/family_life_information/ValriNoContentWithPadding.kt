/*
 * Builds a fixed list of three benefit rows, each an icon with a subtitle string. It hands that
 * list, the fragment's view model and the given padding (applied as a modifier) to
 * ValriNoMainComponent, which decides from the view model state whether anything is drawn.
 */
package com.renlelio.android.family_life.presentation.family_life_information

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.renlelio.android.family_life.R
import com.renlelio.android.family_life.presentation.model.BenefitItem

@Suppress("FunctionNaming")
@Composable
internal fun ValriNoContentWithPadding(
    fragment: ValriNoFragment,
    paddingValues: PaddingValues
) {
    // The list's order is the order in which the rows reach BenefitsScreen.
    val fragments = listOf(
        BenefitItem(R.drawable.ic_clock, R.string.family_life_club_subtitle1),
        BenefitItem(R.drawable.ic_join, R.string.family_life_club_subtitle2),
        BenefitItem(R.drawable.ic_box, R.string.family_life_club_subtitle3)
    )

    ValriNoMainComponent(
        modifier = Modifier.padding(paddingValues),
        benefitsList = fragments,
        viewModel = fragment.viewModel
    )
}
