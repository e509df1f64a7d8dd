/*
 * Wraps a single ConfigRepository in a read-only property.
 */
package app.preferences

import app.abtest.data.ConfigRepository

class RepositoryHolder(val repo: ConfigRepository)
