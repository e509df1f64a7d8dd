package uikit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.JLAppBar
import com.renlelio.android.R
import com.renlelio.android.wishlist.wish_lists.WishListFragment

/** The wish-list screen's app bar: its title and the edit action that shows or hides the footer. */
@Composable
fun WishListAppBar(fragment: WishListFragment) {
    fragment.JLAppBar(
        secondaryActions = { color ->
            Text(
                text = stringResource(R.string.common_edit),
                color = color,
                modifier = Modifier.clickable { fragment.presenter.onEditModeClicked() }.padding(16.dp)
            )
        }
    )
}
