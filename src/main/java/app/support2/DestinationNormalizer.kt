/*
 * Maps a Destination to a CategoryDestination with a CategoryId. The choice depends on its content
 * type and on which DeepLinkResolver pattern its value matches. The checks run in order and the
 * first match returns, so a CATEGORY value that matches the page-code pattern becomes BROWSE
 * before the reward-id test is reached. Tracking and custom event ids are carried over unchanged.
 * Any content type not handled here is returned as the same object.
 */
package app.support2

import com.renlelio.android.core.models.destination.CategoryDestination
import com.renlelio.android.core.models.destination.CategoryId
import com.renlelio.android.core.models.destination.ContentType
import com.renlelio.android.core.models.destination.Destination

import app.deeplink.DeepLinkResolver

fun Destination.normalizeDestination(): Destination {
    val destination = this
    // Destination - deeplink is in the page path version
    var categoryDestination: CategoryDestination
    // matches() requires the whole value to fit the pattern, not only a prefix.
    if (destination.contentType == ContentType.CATEGORY && DeepLinkResolver.DeepLinkBuilder.pageCodePattern.matcher(
            destination.value
        ).matches()
    ) {
        // Drop the leading character
        categoryDestination = CategoryDestination(
            CategoryId.BROWSE,
            destination.contentType,
            destination.value.drop(1),
            destination.trackingID,
            destination.customEventID
        )
        return categoryDestination
    }

    // Destination - deeplink is in reward id version
    if (destination.contentType == ContentType.CATEGORY || destination.contentType == ContentType.PRODUCT_LIST) {
        // CATEGORY_PAGE is not tested here; a PRODUCT_LIST value that fails this match falls
        // through every later check and is returned unchanged.
        if (DeepLinkResolver.DeepLinkBuilder.rewardIdPattern.matcher(destination.value)
                .matches()
        ) {
            categoryDestination = CategoryDestination(
                CategoryId.PRODUCT_LISTING,
                destination.contentType,
                destination.value,
                destination.trackingID,
                destination.customEventID
            )

            return categoryDestination
        }
    }

    // Any CATEGORY value that reaches here matched neither pattern, so it keeps its full value.
    if (destination.contentType == ContentType.CATEGORY) {
        categoryDestination = CategoryDestination(
            CategoryId.BROWSE_CATEGORY, destination.contentType,
            destination.value, destination.trackingID, destination.customEventID)
        return categoryDestination
    }

    if (destination.contentType == ContentType.CATEGORY_PAGE) {
        // The first character is dropped only when the value matches the page-code pattern, the
        // same rule as the first CATEGORY check.
        categoryDestination = CategoryDestination(
            CategoryId.BROWSE,
            destination.contentType,
            if (DeepLinkResolver.DeepLinkBuilder.pageCodePattern.matcher(destination.value)
                    .matches()
            )
                destination.value.drop(1) // Drop the leading character
            else
                destination.value,
            destination.trackingID,
            destination.customEventID
        )
        return categoryDestination
    }

    if (destination.contentType == ContentType.CATEGORY_NAVIGATION_LINK) {
        categoryDestination = CategoryDestination(
            CategoryId.BROWSE,
            destination.contentType,
            destination.value,
            destination.trackingID,
            destination.customEventID
        )
        return categoryDestination
    }

    return destination
}
