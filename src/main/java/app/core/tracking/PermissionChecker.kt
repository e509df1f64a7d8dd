/*
 * Declares two per-brand checks; only isPermitted accepts a null brand.
 */
package app.core.tracking

interface PermissionChecker {
    fun isDenied(brand: String): Boolean
    fun isPermitted(brand: String?): Boolean
}
