/*
 * Fixes the shared experiment check to one hard-coded test key.
 */
package app.abtest3

import app.abtest.data.ConfigRepository

class NewPlpFlag(
    repo: ConfigRepository
) : AbTestFlag(repo, "DROID-13002-New-PLP")
