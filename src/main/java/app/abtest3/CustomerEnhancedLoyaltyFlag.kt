/*
 * Fixes the shared experiment check to one hard-coded test key.
 */
package app.abtest3

import app.abtest.data.ConfigRepository

class CustomerEnhancedLoyaltyFlag(
    repo: ConfigRepository
) : AbTestFlag(repo, "DROID-12106-customer-enhanced-loyalty")
