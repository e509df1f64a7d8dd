/*
 * Declares per-brand Boolean checks, a flag check and access to OwnBrandSettings; implementations
 * define how these relate.
 */
package app.core.tracking

import com.renlelio.android.core.appconfig.data.model.OwnBrandSettings

interface OwnBrandTracker {
    fun isOwnBrandTracked(brand: String): Boolean
    fun isOwnBrandSent(brand: String): Boolean
    fun isOwnBrandFlagged(flag: String): Boolean

    fun getOwnBrandSettings(): OwnBrandSettings
    fun isOwnBrandEnabled(brand: String): Boolean
}
