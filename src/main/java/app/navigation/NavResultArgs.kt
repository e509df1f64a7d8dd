/*
 * Navigation arguments that can also be written back into a Bundle.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

abstract class NavResultArgs : NavArgs {
    abstract fun toBundle(): Bundle
}
