/*
 * Shows the SearchHeader for the given search term inside a Box that fills the available space,
 * and adds nothing else.
 */
package app.ui.products

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productgrid.SearchHeader

@Composable
fun SearchBar(modifier: Modifier = Modifier, searchTerm: String) {
    Box(modifier = modifier.fillMaxSize()) {
        SearchHeader(searchTerm = searchTerm)
    }
}
