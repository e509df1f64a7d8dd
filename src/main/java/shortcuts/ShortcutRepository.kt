package shortcuts

import android.content.Context

/**
 * The launcher shortcuts' store, handed to the splash's first-start dependencies.
 */
class ShortcutRepository(val context: Context)
