/*
 * Binds the shared experiment check to a test key the caller supplies.
 */
package app.abtest3

import app.abtest.data.ConfigRepository

@Suppress("ClassName")
class GenericAbTestFlag(
    repository: ConfigRepository,
    testKey: String
) : AbTestFlag(repository, testKey)
