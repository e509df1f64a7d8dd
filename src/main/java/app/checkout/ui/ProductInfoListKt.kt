/*
 * Renders a product detail block: a styled label joined to the product code, then one title and
 * body pair per information entry. The label and code are built into a single annotated string and
 * shown through LinkifyText. Entries are laid out in list order, with gaps between them.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import app.promo.model.BasketProductInformation
import app.compose.AppTheme
import resources.StringResources
import com.renlelio.android.ui.views.composables.LinkifyText
import app.compose.withColor
import app.ui.compose2.appendStyledText
import com.renlelio.android.R

@Composable
fun ProductInfoList(modifier: Modifier = Modifier, productCode: String, listInformation: List<BasketProductInformation>) {
    Column(modifier = modifier) {
        // Both segments use labelSmall tinted with colors.i(), and the code gets a leading space
        // so it reads as a separate word after the label.
        val annotated = buildAnnotatedString {
            appendStyledText(StringResources.string(R.string.found_in_texxt), AppTheme.typography.labelSmall.withColor(AppTheme.colors.i()))
            appendStyledText(
                " $productCode",
                AppTheme.typography.labelSmall.withColor(AppTheme.colors.i())
            )
        }
        LinkifyText(annotated)
        Spacer(modifier = Modifier.height(AppTheme.dimensions.c))
        listInformation.forEachIndexed { index, productListInformation ->
            if (productListInformation.value.isNotEmpty()) {
                TitleBody(title = productListInformation.name, body = productListInformation.value)
                // The gap is left out only after the entry whose index equals the full list's
                // lastIndex. For example, with three entries, spacers follow indices 0 and 1.
                if (index != listInformation.lastIndex) {
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.c))
                }
            }
        }
    }
}
