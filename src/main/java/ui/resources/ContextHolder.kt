/*
 * Carries an Android Context as one public read-only property.
 */
package ui.resources

import android.content.Context

class ContextHolder(val context: Context)
