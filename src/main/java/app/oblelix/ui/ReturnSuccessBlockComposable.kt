/*
 * Draws a success message block whose header and message come from string resources. Its start and
 * end padding is the margin_small dimension and its top padding is twice that, so 8 dp gives 8, 16
 * and 8 dp. It carries a test tag.
 */
package app.oblelix.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import resources.DimensionResources
import resources.StringResources
import app.compose.ui.MessageBlock
import com.renlelio.android.design.components.DsMessageBlockStyle
import com.renlelio.android.order.R

internal object ReturnSuccessBlockComposable : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, i: Int) {
    // The block is drawn unless the masked flags in i equal 2 and the composer is also skipping.
    if (((i and 11) != 2 || !composer.skipping)) {
      val horizontalPadding: Dp =
        DimensionResources.dimensionResource(R.dimen.margin_small, composer)
      MessageBlock(
        style = DsMessageBlockStyle.Success,
        modifier = Modifier
          .padding(
            start = horizontalPadding,
            top = horizontalPadding * 2,
            end = horizontalPadding
          )
          .testTag("ReturnSuccessBlock"),
        icon = null,
        header = StringResources.stringResource(
          R.string.fe_kitchen_drawer_return_confirm_block_header,
          composer
        ),
        message = StringResources.stringResource(
          R.string.fe_kitchen_drawer_return_confirm_block_message,
          composer
        ),
        behaviour = null,
        padding = 0,
        linkClick = null,
        onLinkClick = null,
        composer = composer,
        i = 6,
        i2 = 484
      )
    } else {
      // When skipping, the composer jumps past this group and the earlier output stays in place.
      composer.skipToGroupEnd()
    }
  }
}
