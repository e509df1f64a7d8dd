/*
 * Composable body that draws BrandAppBar for the given ChanelFragment; when the changed flags show
 * no new input and the composer is skipping, the whole group is skipped instead.
 */
package app.chanel3

import androidx.compose.runtime.Composer
import app.ui.compose2.BrandAppBar
import com.renlelio.android.brands.chanel.presentation.ChanelFragment

class ChanelComposeContent(private val fragment: ChanelFragment) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            BrandAppBar(
                fragment = fragment,
            )
        }
    }
}
