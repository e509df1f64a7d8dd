/*
 * Turns a list of layout entries into the confirmation screen and wires its buttons to the view
 * model. ConfirmationScreen collects the view model's UI state and, only while it is
 * ShowValriNoConfirmation, passes the layout list and five view model handlers to ComponentList.
 * ComponentList walks the list in order inside one scrolling column. For each entry it picks a
 * ValriNoTypeView from typeOfView, casts the entry to that type's data class and draws the
 * matching composable. Entries whose type matches no value draw nothing, so unknown types are
 * skipped without failing.
 */
package com.renlelio.android.family_life.presentation.family_life_confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.AppTheme
import app.button2.ButtonModel
import com.renlelio.android.core.models.ui.ComponentData
import com.renlelio.android.family_life.domain.model.base.ValriNoTypeView
import com.renlelio.android.family_life.domain.model.component_data.benefits.ValriNoBenefitsComponentData
import com.renlelio.android.family_life.domain.model.component_data.buttons.ValriNoButtonsComponentData
import com.renlelio.android.family_life.domain.model.component_data.header.ValriNoHeaderComponentData
import com.renlelio.android.family_life.domain.model.component_data.text.ValriNoTextComponentData
import com.renlelio.android.family_life.presentation.model.BenefitType
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import valrino.compose.BenefitsList
import valrino.compose.DoneButton
import valrino.compose.UnsubscribeButtonsContent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.dimensionResource

/**
 * Every callback defaults to a no-op, so a caller that leaves one out gets a control whose click
 * does nothing.
 */
@Composable
fun ComponentList(
    listLayout: List<ComponentData>,
    modifier: Modifier = Modifier,
    onOpenMarketingPreferencesClick: () -> Unit = {},
    onOpenNextPageClick: () -> Unit = {},
    onOpenBenefitPageClick: (BenefitType) -> Unit = {},
    onUnsubscribeClick: () -> Unit = {},
    onCancelUnsubscribeClick: () -> Unit = {},
) {
    // Read once and used as both start and end padding for text and title entries; each entry's
    // top padding comes from its own marginTop dimension resource instead.
    val horizontalPadding = dimensionResource(R.dimen.button_horizontal_padding)
    // rememberScrollState keeps the scroll offset across recompositions, and the column fills all
    // the space the incoming modifier allows.
    Column(
        modifier = modifier
            .fillMaxSize(fraction = 1.0f)
            .background(color = AppTheme.colors.background)
            .verticalScroll(state = rememberScrollState()),
    ) {
        // Entries are drawn top to bottom in list order, so reordering listLayout reorders the
        // screen.
        for (component in listLayout) {
            // The last view type whose value matches wins
            when (ValriNoTypeView.values().findLast { it.value == component.typeOfView }) {
                ValriNoTypeView.TEXT -> {
                    // The cast throws ClassCastException if the entry's class does not match its
                    // typeOfView, so both must agree for TEXT, TITLE, HEADER, BENEFITS_LIST and
                    // BUTTONS.
                    val itemsData = component as ValriNoTextComponentData
                    CasingText(
                        text = stringResource(itemsData.text),
                        modifier = Modifier
                            .padding(
                                start = horizontalPadding,
                                top = dimensionResource(itemsData.marginTop),
                                end = horizontalPadding)
                            .fillMaxWidth(fraction = 1.0f),
                    )
                }

                // Same as TEXT except for the theme's title typography.
                ValriNoTypeView.TITLE -> {
                    val itemsData = component as ValriNoTextComponentData
                    CasingText(
                        text = stringResource(itemsData.text),
                        style = AppTheme.typography.title,
                        modifier = Modifier
                            .padding(
                                start = horizontalPadding,
                                top = dimensionResource(itemsData.marginTop),
                                end = horizontalPadding)
                            .fillMaxWidth(fraction = 1.0f)
                    )
                }

                ValriNoTypeView.HEADER -> {
                    val itemsData = component as ValriNoHeaderComponentData
                    // A centered header gets a weighted spacer above it and passes false as
                    // DoneButton's sixth argument; an uncentered one gets no spacer and passes
                    // true.
                    if (itemsData.isCentered) {
                        Spacer(modifier = Modifier.weight(weight = 1.0f, fill = true))
                    }
                    DoneButton(
                        itemsData.titleResId,
                        itemsData.textResId,
                        itemsData.btnTextResId,
                        itemsData.isMarketingPreferencesPromptVisible,
                        !itemsData.isCentered,
                        onOpenNextPageClick,
                        onOpenMarketingPreferencesClick
                    )
                }

                // Unlike HEADER, where the spacer depends on isCentered, a weighted spacer always
                // comes first here; benefit clicks forward their BenefitType to
                // onOpenBenefitPageClick.
                ValriNoTypeView.BENEFITS_LIST -> {
                    Spacer(modifier = Modifier.weight(weight = 1.0f, fill = true))
                    val itemsData = component as ValriNoBenefitsComponentData
                    BenefitsList(
                        itemsData.benefitsList,
                        onOpenBenefitPageClick
                    )
                }

                ValriNoTypeView.BUTTONS -> {
                    Spacer(modifier = Modifier.weight(weight = 1.0f, fill = true))
                    val itemsData = component as ValriNoButtonsComponentData
                    // The first button is always PRIMARY and the second SECONDARY, both SMALL,
                    // whatever the data says. The cancel handler is wrapped in a lambda that is
                    // remembered with onCancelUnsubscribeClick as its key, so the same wrapper is
                    // reused until that callback changes.
                    UnsubscribeButtonsContent(
                        itemsData.firstButtonStyle,
                        itemsData.secondButtonStyle,
                        ButtonModel(
                            style = ButtonStyle.PRIMARY,
                            buttonSize = ButtonSize.SMALL,
                            text = itemsData.firstButtonText
                        ),
                        ButtonModel(
                            style = ButtonStyle.SECONDARY,
                            buttonSize = ButtonSize.SMALL,
                            text = itemsData.secondButtonText
                        ),
                        onUnsubscribeClick,
                        remember(onCancelUnsubscribeClick) { { onCancelUnsubscribeClick() } }
                    )
                }

                else -> {}
            }
        }
    }
}

@Composable
fun ConfirmationScreen(
    modifier: Modifier,
    listLayout: List<ComponentData>,
    viewModel: ValriNoConfirmationViewModel
) {

    // collectAsState recomposes this screen on each new state; any state other than
    // ShowValriNoConfirmation shows nothing.
    when (viewModel.uiState.collectAsState().value) {
        is ValriNoConfirmationViewModel.UiState.ShowValriNoConfirmation -> {
            // The arguments are positional, so the handlers must stay in ComponentList's parameter
            // order: marketing preferences, next page, benefit page, unsubscribe, cancel.
            ComponentList(
                listLayout,
                modifier,
                viewModel::onOpenMarketingPreferencesPageClicked,
                viewModel::onOpenNextPageClicked,
                viewModel::onOpenBenefitPageClicked,
                viewModel::makeUnsubscribeRequest,
                viewModel::onCancelUnsubscribeClicked
            )
        }
        else -> { }
    }
}
