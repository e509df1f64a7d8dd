/*
 * Groups title, body and certification texts plus an optional link, as an InformationDetail.
 */
package app.productinfo

import android.net.Uri

data class OutletReturnsInfo(
    val title: String,
    val header: String,
    val body: String,
    val certifiedLevel: String,
    val certifiedDetail: String,
    val linkDestination: Uri?,
    val linkLabel: String?,
) : InformationDetail
