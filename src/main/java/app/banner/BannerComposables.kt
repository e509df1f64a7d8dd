/*
 * Renders a promotional banner as a full-width row split evenly between a text column and a hero
 * image. The column stacks a logo, a heading shown only when isWidthSupported() is true, body text
 * and an underlined call to action, all tinted with one text colour. Background and text colours
 * come from the banner's hex strings, with theme colours used when those strings are missing.
 * isWidthSupported() also picks tabletImage or mobileImage and the image's height cap. Missing
 * banner fields become empty strings.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.renlelio.android.product_common.models.Banner
import com.renlelio.android.ui.views.composables.CasingText
import resources.DimensionResources
import app.compose.AppTheme
import app.compose.isWidthSupported
import app.compose.withColor
import app.compose.withUnderline

@Composable
fun BannerContent(banner: Banner) {
  val paddingVerticalExtraSmall = DimensionResources.dimension(id = R.dimen.padding_vertical_extra_small)
  val paddingVerticalSmall = DimensionResources.dimension(id = R.dimen.padding_vertical_small)
  val paddingHorizontalSmall = DimensionResources.dimension(id = R.dimen.padding_horizontal_small)
  val paddingHorizontalMedium = DimensionResources.dimension(id = R.dimen.padding_horizontal_medium)
  val paddingHorizontalLarge = DimensionResources.dimension(id = R.dimen.padding_horizontal_large)

  // The stored hex has no '#', so 'FF0000' is parsed as '#FF0000'. A string parseColor cannot read
  // throws IllegalArgumentException, while null or empty uses the theme background.
  val bannerColour = if (!banner.backgroundColour.isNullOrEmpty()) {
    Color(android.graphics.Color.parseColor("#${banner.backgroundColour}"))
  } else {
    AppTheme.colors().background
  }

  val textColour = if (!banner.bannerTextColour.isNullOrEmpty()) {
    Color(android.graphics.Color.parseColor("#${banner.bannerTextColour}"))
  } else {
    AppTheme.textColors().primary
  }

  // Max intrinsic height lets the column fill the row's height, so SpaceBetween pins the logo to
  // the top and the call to action to the bottom.
  Row(
    Modifier
      .background(color = bannerColour)
      .height(IntrinsicSize.Max)
      .fillMaxWidth()
  ) {

    // This 0.5 weight and the image's 0.5 weight give each child half of the row's width.
    Column(
      Modifier
        .padding(start = AppTheme.spacing().medium)
        .weight(0.5f)
        .fillMaxHeight(),
      verticalArrangement = Arrangement.SpaceBetween,
      horizontalAlignment = Alignment.Start
    ) {
      AsyncImage(
        model = banner.logoImage ?: "",
        contentDescription = "",
        modifier = Modifier
          .padding(top = AppTheme.spacing().small)
          .height(paddingVerticalExtraSmall)
          .width(paddingVerticalSmall),
        contentScale = ContentScale.Fit
      )

      if (isWidthSupported()) {
        CasingText(
          text = banner.bannerHeading ?: "",
          style = AppTheme.typography().headline.withColor(textColour)
        )
      }

      CasingText(
        text = banner.bannerText ?: "",
        style = AppTheme.typography().body.withColor(textColour)
      )

      // The call to action gets ctaTextAccessibility as its content description, separate from its
      // visible text.
      CasingText(
        modifier = Modifier
          .padding(bottom = AppTheme.spacing().small),
        text = banner.ctaText ?: "",
        style = AppTheme.typography().body.withColor(textColour)
          .withUnderline(),
        contentDescription = banner.ctaTextAccessibility ?: ""
      )
    }

    // Crop fills the image's half of the row, with height kept between the small minimum and a
    // maximum chosen by isWidthSupported().
    AsyncImage(
      model = if (isWidthSupported()) {
        banner.tabletImage ?: ""
      } else {
        banner.mobileImage ?: ""
      },
      contentDescription = banner.heroImageAltText ?: "",
      modifier = Modifier
        .sizeIn(
          minHeight = paddingHorizontalSmall,
          maxHeight = if (isWidthSupported()) {
            paddingHorizontalLarge
          } else {
            paddingHorizontalMedium
          }
        )
        .weight(0.5f),
      contentScale = ContentScale.Crop
    )
  }
}
