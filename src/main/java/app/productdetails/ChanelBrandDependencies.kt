/*
 * Wraps a single ConsentStore, exposed as chanelBrandHelper.
 */
package app.productdetails

import app.core.tracking.ConsentStore

class ChanelBrandDependencies(
    val chanelBrandHelper: ConsentStore,
)
