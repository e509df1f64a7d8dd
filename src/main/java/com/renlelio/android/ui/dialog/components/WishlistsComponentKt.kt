/*
 * Renders a wish-list picker in Compose. WishlistsContent draws a top bar whose back icon calls
 * onClose, then a lazy list with one WishListRow for each item in the data. Each row shows the
 * list name and adds a check icon when the product is already on that list. The
 * onAddOrRemoveWishlist callback is handed unchanged from the content down to every row. Rows keep
 * no state of their own: what they show comes only from each item's name and isProductOnWishList.
 */
package com.renlelio.android.ui.dialog.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.renlelio.android.R
import com.renlelio.android.ui.components.Title
import com.renlelio.android.ui.dialog.data.component_data.wishlits.WishlistItemComponentData
import com.renlelio.android.ui.dialog.data.component_data.wishlits.WishlistsComponentData
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.AppTheme
import app.ui.recommended.topAppBar

/**
 * Draws one tappable row and then a divider from the same call, so every list item in
 * WishlistsContent ends with its own divider, the last one included.
 */
@Composable
fun WishListRow(
    data: WishlistItemComponentData,
    onAddOrRemoveWishlist: (String, Boolean) -> Unit,
) {
    // One dimension sets the row padding, the text padding, and the check icon's size and margins,
    // so changing spacing_s rescales all of them together.
    val spacer = dimensionResource(id = R.dimen.spacing_s)
    val isProductOnWishList = data.isProductOnWishList
    // A null name becomes empty.
    val name = data.name ?: ""
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacer)
            // Sends the wish list's id and the wanted state: added when the product is not on it yet.
            .clickable(onClick = WishlistToggleAction(onAddOrRemoveWishlist, data, isProductOnWishList))
    ) {
        // The accessibility description switches between the added and add strings, with the name
        // as their argument, following the same isProductOnWishList flag as the check icon below.
        CasingText(
            text = name,
            modifier = Modifier
                .padding(
                    start = spacer,
                    top = spacer,
                    bottom = spacer
                ),
            TextAlign.Center,
            contentDescription = if (isProductOnWishList) {
                stringResource(id = R.string.dialog_wishlist_added_desc, name)
            } else {
                stringResource(id = R.string.dialog_wishlist_add_desc, name)
            }
        )

        // Rows whose product is not on the list get no trailing layout, so the text is the Row's
        // only child.
        if (data.isProductOnWishList) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .align(Alignment.CenterVertically)
            ) {
                val (checkedIcon) = createRefs()
                Image(
                    modifier = Modifier
                        .size(spacer)
                        .constrainAs(checkedIcon) {
                            // The icon is tied to the top and to both horizontal sides with the
                            // same margin, which leaves ConstraintLayout to place it between those
                            // sides.
                            absoluteLeft.linkTo(parent.absoluteLeft, margin = spacer)
                            top.linkTo(parent.top, margin = spacer)
                            end.linkTo(parent.end, margin = spacer)
                        },
                    painter = painterResource(id = R.drawable.ui_basic_check),
                    contentDescription = stringResource(id = R.string.dialog_wishlist_selected_desc),
                    alignment = Alignment.CenterEnd
                )
            }
        }
    }

    Divider(
        modifier = Modifier
            .padding(start = spacer, end = spacer),
        color = AppTheme.colors.onSurfaceOnDark4
    )
}



/**
 * Default no-op callbacks let this content be shown without any close or toggle handling wired in.
 */
@Composable
fun WishlistsContent(
    data: WishlistsComponentData,
    onClose: () -> Unit = {},
    onAddOrRemoveWishlist: (String, Boolean) -> Unit = { _, _ -> },
) {
    Column(
        modifier = Modifier.background(AppTheme.backgroundColors.primary)
    ) {
        topAppBar(
            WindowInsets(),
            title = Title(data.title),
            icon = ImageVector.vectorResource(id = R.drawable.ui_basic_back),
            navIconClick = onClose,
        )
        // A null item list gives an empty LazyColumn. Items are added without keys, so rows are
        // identified by their position.
        LazyColumn(
            content = {
                data.wishlistItemComponentData?.forEach { wishlistItemData ->
                    item {
                        WishListRow(
                            data = wishlistItemData,
                            onAddOrRemoveWishlist = onAddOrRemoveWishlist,
                        )
                    }
                }
            }
        )
    }
}
