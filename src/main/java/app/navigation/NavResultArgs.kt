package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs as d_2

/**
 * Subclasses supply their values as a Bundle for popBackStackWithResult.
 */
abstract class NavResultArgs : d_2 {
    abstract fun toBundle(): Bundle
}
