/*
 * Shows a full-screen pager of basket item images that the user swipes through and confirms with a
 * save button. A header dialog sits on top, the image pager fills the middle, and a page indicator
 * and the button sit at the bottom. One pager state links the images, the indicator and the
 * button, so the button reports whichever page is showing. The header's back action calls
 * onContinue instead.
 */
package app.address.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.button2.ButtonContent
import app.button2.ButtonModel
import app.compose.AppTheme
import app.ui.callbacks.ImagePager
import app.ui.callbacks.TitledDialog
import app.ui.carousel.CarouselItem
import app.ui.compose2.dpToPx
import com.renlelio.android.R
import com.renlelio.android.ui.views.composables.media_carousel.PagerIndicatorComposable
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle

@Composable
fun BasketItemsPager(myJLItemsList : List<CarouselItem>,
                     onContinueButtonClick : (Int?) -> Unit,
                     onContinue :() -> Unit = {}) {
    val spacing = AppTheme.current()
    // buttonPadding is the theme's medium spacing passed through dpToPx, and it is handed to
    // ButtonPaddingApplier below.
    val buttonPadding = dpToPx(spacing.medium)
    val itemsCount = myJLItemsList.size
    // The page count lambda returns the list size captured in this composition, so an empty list
    // gives a pager with zero pages. ImagePager, PagerIndicatorComposable and the button click all
    // share this one state.
    val pagerState = rememberPagerState(
        pageCount = {
            itemsCount
        }
    )
    Column(
        modifier = Modifier
            .background(AppTheme.colors().background)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitledDialog(
            stringResource(2132018135),
            false,
            true,
            onBackClick = onContinue
        )
        // Both sections use weights, so the height left after the header is split 1 : 0.4. That
        // gives the images about 71% of it and the indicator and button about 29%.
        Box(modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())) {
            ImagePager(
                pagerState = pagerState,
                listCarouselData = myJLItemsList,
                contentScale = ContentScale.FillWidth
            )
        }
        Column(modifier = Modifier
            .weight(.4f)
            .padding(top = spacing.extraLarge),
            horizontalAlignment = Alignment.CenterHorizontally) {
            PagerIndicatorComposable(
                pagerState = pagerState,
                pageSize = if(itemsCount >= 8) 8 else itemsCount
            )

            ButtonContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spacing.extraLarge,
                        top  =spacing.extraSmall,
                        end = spacing.extraLarge,
                        bottom = spacing.extraExtraLarge
                    ),
                elevationResource = R.dimen.supremeCartPrimaryButtonElevation,
                onClickListener = {
                    onContinueButtonClick(pagerState.currentPage)
                },
                buttonModel = ButtonModel(
                    ButtonStyle.PRIMARY,
                    ButtonSize.SMALL,
                    text = stringResource(R.string.supreme_save_cta)),
                paddingApplier = remember(buttonPadding) { ButtonPaddingApplier(buttonPadding) },

                )
        }
    }

}
