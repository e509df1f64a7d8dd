/*
 * Renders the information screen. ValriNoMainComponent collects the view model's state and, for
 * ShowValriNoScreen, passes the state's image, the benefit list and the view model's
 * openSubscriptionPage into ValriNoContent. ValriNoContent fills its space with a background
 * colour and stacks a remote image above BenefitsScreen in one scrolling column. BenefitsScreen
 * receives the continue callback, so a tap there reaches the view model.
 */
package com.renlelio.android.family_life.presentation.family_life_information

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import androidx.compose.ui.res.dimensionResource
import app.util2.deviceImageUrl

import coil.compose.rememberAsyncImagePainter

import com.renlelio.android.core.models.images.Image
import com.renlelio.android.family_life.presentation.model.BenefitItem

import valrino.compose.BenefitsScreen

/**
 * Stateless layout: everything it shows comes from its parameters, so it can be driven with any
 * image and list without a view model.
 */
@Composable
fun ValriNoContent(
    modifier: Modifier,
    benefitsList: List<BenefitItem>,
    image: Image,
    onContinueButtonClicked: () -> Unit
) {
    val imageBottomPadding = dimensionResource(R.dimen.loyalty_banner_composables_dp)
    MaterialTheme {
        Box(modifier = modifier.fillMaxSize().background(colorResource(R.color.valri_no_main_component_color))) {
            Column {
                // Only this inner column scrolls, so the image and benefits stay reachable when
                // together they are taller than the screen.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    val context: Context = LocalContext.current
                    // The URL is resolved against the current context and is also used as the test
                    // tag, so tests can find the image by its URL.
                    val url = image.deviceImageUrl(context)
                    // ContentScale.FillBounds stretches the image to the full width and the fixed
                    // height without keeping its aspect ratio.
                    Image(
                        painter = rememberAsyncImagePainter(url),
                        contentDescription = stringResource(R.string.valri_no_main_component_content_description),
                        modifier = Modifier
                            .padding(bottom = imageBottomPadding)
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.dimension_resource_dp))
                            .testTag(url),
                        contentScale = ContentScale.FillBounds
                    )
                    // Sits in the same scrolling column, so the benefits scroll together with the
                    // image.
                    BenefitsScreen(benefitsList, onContinueButtonClicked)
                }
            }
        }
    }
}

@Composable
fun ValriNoMainComponent(
    modifier: Modifier,
    benefitsList: List<BenefitItem>,
    viewModel: ValriNoViewModel
) {
    // Reading .value of the collected state makes each new emission recompose this function.
    val valriNoState = viewModel.uiState.collectAsState().value
    // Only ShowValriNoScreen draws anything. For any other state, the component renders
    // nothing.
    if (valriNoState is ValriNoViewModel.ValriNoState.ShowValriNoScreen) {
        ValriNoContent(
            modifier = modifier,
            benefitsList = benefitsList,
            image = valriNoState.image,
            onContinueButtonClicked = viewModel::openSubscriptionPage
        )
    }
}
