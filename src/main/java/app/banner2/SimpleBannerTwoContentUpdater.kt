package app.banner2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.home.model.ui.SimpleBannerTwoModel

class SimpleBannerTwoContentUpdater(
    val model: SimpleBannerTwoModel,
    val onClick: () -> Unit,
    val onDismiss: () -> Unit,
    val modifier: Modifier,
    val titleStyle: TextStyle,
    val bodyStyle: TextStyle,
    val body: String,
    val obj: Int,
    val obj2: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Reruns SimpleBannerTwo with the captured arguments. The incoming changed value is ignored,
     * and obj with bit 0x1 set goes through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        SimpleBannerTwo(model, onClick, onDismiss, modifier, titleStyle, bodyStyle, body, composer, updateChangedFlags(obj or 0x1), obj2)
    }
}
