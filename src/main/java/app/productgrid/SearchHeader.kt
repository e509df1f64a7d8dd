/*
 * Shows a centred search heading: the search_results text in upper case, a themed gap, then the
 * search term in double quotes.
 */
package app.productgrid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme

@Composable
fun SearchHeader(
    modifier: Modifier = Modifier,
    searchTerm: String,
) {
    // Kotlin's uppercase() follows the root locale, so the casing does not follow the device
    // language.
    val searchResultsUppercase = stringResource(R.string.search_results).uppercase()

    // Full width combined with CenterHorizontally centres both texts across the whole row.
    Column(
        modifier = modifier
            .fillMaxWidth(fraction = 1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = searchResultsUppercase, style = AppTheme.typography.h5)

        Spacer(modifier = Modifier.height(AppTheme.dimensions.dp))

        // The quotes are added here, so a term such as shoes is shown as "shoes".
        Text(text = "\"$searchTerm\"", style = AppTheme.typography.h5)
    }

}
