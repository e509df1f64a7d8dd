/*
 * Abstract contract for storing DismissibleBanner records and reading or removing them by String
 * id; implementations supply every operation.
 */
package app.dao

import com.renlelio.android.core.db.entities.DismissibleBanner

abstract class DismissibleBannerDao {
  abstract fun insert(notification: DismissibleBanner)

  abstract fun getAll(): ArrayList<DismissibleBanner>

  abstract fun getById(id: String): DismissibleBanner?

  abstract fun deleteById(id: String)
}
