/*
 * Composables that render a dialog body. RoundedCornersComposable wraps content in a clipped,
 * surface-coloured column and can add a spacer the height of the navigation bar. ListLayout places
 * each ComponentData in list order inside that wrapper, picks a component by the item's concrete
 * type, and routes the primary and secondary callbacks to it.
 */
package com.renlelio.android.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renlelio.android.R
import com.renlelio.android.core.models.ui.ComponentData
import com.renlelio.android.ui.dialog.components.ListTitleDescription
import com.renlelio.android.ui.dialog.components.TitleBar
import com.renlelio.android.ui.dialog.components.WishlistsContent
import com.renlelio.android.ui.dialog.data.component_data.html_text.HtmlTextComponentData
import com.renlelio.android.ui.dialog.data.component_data.list_title_description.ListTitleDescriptionComponentData
import com.renlelio.android.ui.dialog.data.component_data.text.TextComponentData
import com.renlelio.android.ui.dialog.data.component_data.title.TitleComponentData
import com.renlelio.android.ui.dialog.data.component_data.webView.WebViewComponentData
import com.renlelio.android.ui.dialog.data.component_data.wishlits.WishlistsComponentData
import com.renlelio.android.ui.views.composables.CasingText
import app.htmlview.HtmlContent
import app.compose.AppTheme
import webview.WebViewContent

@Composable
fun RoundedCornersComposable(
  modifier: Modifier = Modifier,
  isRounded: Boolean = false,
  showDragHandle: Boolean = true,
  fullWidth: Boolean = false,
  content: @Composable ColumnScope.() -> Unit,
) {
  // The Int overload of RoundedCornerShape is a percentage. A rounded shape curves all four
  // corners by 8 percent, and the other shape curves only the top two.
  val shape = if (isRounded) {
    RoundedCornerShape(8)
  } else {
    RoundedCornerShape(topStartPercent = 8, topEndPercent = 8)
  }
  // The clip is applied before the background, so the surface colour follows the rounded outline.
  // fullWidth only adds fillMaxWidth ahead of the clip.
  Column(
    modifier = modifier
      .then(if (fullWidth) Modifier.fillMaxWidth() else Modifier)
      .then(Modifier.clip(shape))
      .background(color = AppTheme.colors.surface)
  ) {
    content()
    // The spacer converts the navigation bar's bottom inset from pixels to dp with the current
    // density; for example, 126 px at density 3.0 gives 42 dp.
    if (showDragHandle) {
      // Fills the space behind the navigation bar
      Box(modifier = Modifier
        .background(AppTheme.colors.surface)
        .fillMaxWidth()
        .height(with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp() })
      )
    }
  }
}

@Composable
fun ListLayout(
  listLayout: List<ComponentData>,
  isDraggable: Boolean = false,
  showBackButton: Boolean = false,
  onItemSelected: ((String, Boolean) -> Unit)? = null,
  onPrimaryAction: () -> Unit = {},
  onSecondaryAction: () -> Unit = {},
) {
  // isDraggable becomes isRounded, so draggable layouts get all corners rounded. showDragHandle
  // keeps its default of true, so the navigation bar spacer is always added. Any item type not
  // matched below renders nothing.
  RoundedCornersComposable(isRounded = isDraggable, content = {
    listLayout.forEach { item ->
      when (item) {
        is TitleComponentData -> TitleBar(
          title = item.title,
          textAlign = if (item.titleCenterAlign) TextAlign.Center else TextAlign.Start,
          showTextAction = item.showDoneButton,
          showBackButton = showBackButton,
          onCloseClick = onPrimaryAction,
          onBackClick = onSecondaryAction,
          backgroundColor = AppTheme.colors.surface,
        )

        is TextComponentData -> CasingText(
          text = item.text,
          modifier = Modifier
            .background(AppTheme.colors.surface)
            .padding(AppTheme.dimens.padding)
            .fillMaxWidth()
        )

        is ListTitleDescriptionComponentData -> ListTitleDescription(item)

        is HtmlTextComponentData -> HtmlContent(
          Modifier
            .background(AppTheme.colors.surface)
            .padding(horizontal = AppTheme.dimens.padding)
            .heightIn(min = 0.dp, max = dimensionResource(id = R.dimen.max)),
          item.text,
        )

        is WishlistsComponentData -> onItemSelected?.let {
          // A wishlist item is drawn only when onItemSelected is non-null; otherwise it is
          // skipped. Closing it calls onSecondaryAction, which is the same callback the title bar
          // uses for back.
          WishlistsContent(
            data = item,
            onClose = onSecondaryAction,
            onAddOrRemoveWishlist = onItemSelected
          )
        }

        is WebViewComponentData -> WebViewContent(
          modifier = Modifier
            .fillMaxSize(),
          urlString = item.url,
        )
      }
    }
  })
}
