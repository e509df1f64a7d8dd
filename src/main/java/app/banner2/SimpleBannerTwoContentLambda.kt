package app.banner2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.home.model.ui.SimpleBannerTwoModel

class SimpleBannerTwoContentLambda(
    val model: SimpleBannerTwoModel,
    val onClick: () -> Unit,
    val onDismiss: () -> Unit,
    val titleStyle: TextStyle,
    val bodyStyle: TextStyle,
    val modifier: Modifier,
    val semanticsConfig: Function3<Any?, Composer, Int, Unit>,
    val obj: Int,
    val obj2: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Reruns SimpleBannerTwoContent with the captured arguments and semanticsConfig. The incoming
     * changed value is ignored, and obj with bit 0x1 set goes through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        SimpleBannerTwoContent(model, onClick, onDismiss, titleStyle, bodyStyle, modifier, semanticsConfig, composer, updateChangedFlags(obj or 0x1), obj2)
    }
}
