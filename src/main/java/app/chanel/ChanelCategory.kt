/*
 * Describes one Chanel category with its id, name and breadcrumb trail.
 */
package app.chanel

import com.renlelio.android.core.models.Crumbs

data class ChanelCategory(
    val id: String,
    val name: String,
    val crumbs: List<Crumbs>
)
