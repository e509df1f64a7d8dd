/*
 * Lays out a benefits screen from top to bottom. It shows a centered title and intro, the caller's
 * benefit list, a second body text, a fixed one-item community list and a continue button. The
 * caller supplies only the list and the continue callback; all text comes from string resources
 * and all spacing and colors from AppTheme.
 */
package valrino.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import app.compose.AppTheme
import app.compose.ui.PrimaryButton
import com.renlelio.android.family_life.presentation.model.BenefitItem
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun BenefitsScreen(
    benefitsList: List<BenefitItem>,
    onContinueButtonClicked: () -> Unit,
) {
    // This horizontal padding applies to every child. The first two text blocks add textPadding on
    // top of it.
    Column(
        modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Spacer(modifier = Modifier.height(AppTheme.dimens.topSpacing))
        CasingText(
            text = stringResource(id = R.string.fl_benefits_section_1_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.textPadding),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title()
        )
        // horizontalPadding is reused here as a vertical gap, and again between the second text
        // and the community list.
        Spacer(modifier = Modifier.height(AppTheme.dimens.horizontalPadding))
        CasingText(
            text = stringResource(id = R.string.fl_benefits_section_1_info),
            modifier = Modifier.padding(horizontal = AppTheme.dimens.textPadding),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.sectionSpacing))

        BenefitList(
            benefitsList = benefitsList,
            backgroundColor = AppTheme.colors.background,
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.sectionSpacing))
        // Unlike the title and intro, this text has no extra textPadding and no center alignment,
        // so it starts at the column's padded edge.
        CasingText(
            text = stringResource(id = R.string.fl_benefits_section_2_info),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.body()
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.horizontalPadding))

        // The community item is built here instead of coming from benefitsList, so it appears
        // after the second text whatever list the caller passes.
        BenefitList(
            benefitsList = listOf(BenefitItem(R.drawable.fl_community,R.string.benefits_community)),
            backgroundColor = AppTheme.colors.background,
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.sectionSpacing))
        // onContinueButtonClicked is passed directly as onClick, and UI tests find the button by
        // its testTag.
        PrimaryButton(
            text = stringResource(id = R.string.Action_continue),
            compact = true,
            testTag = "ValriNoContinueButton",
            onClick = onContinueButtonClicked
        )

        // This trailing spacer gives the screen a bottom margin below the button.
        Spacer(modifier = Modifier.height(AppTheme.dimens.sectionSpacing))
    }

}
