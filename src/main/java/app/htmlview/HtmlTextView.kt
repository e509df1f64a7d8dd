package app.htmlview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.AppTheme
import com.renlelio.android.plp.LoadUrlAction
import com.renlelio.android.ui.views.JLTypeface

@Composable
fun HtmlContent(
    modifier: Modifier = Modifier,
    text: String,
    flags: Int = 0,
    onLinkClick: (String) -> Unit = {},
    scrollBarEnabled: Boolean = true,
    color: Color = AppTheme.colors.background,
    onLoaded: (() -> Unit)? = null,
    useCustomFont: Boolean = false,
    blackText: Boolean = false
) {
    val font: JLTypeface = JLTypeface.NOVA_MEDIUM
    val textData = if (text.startsWith("http://")) {
        text.replace("http://", "https://")
    } else {
        text
    }

    val afterFontRefactor = if (useCustomFont) {
        val inspectionMode = LocalInspectionMode.current
        val resources = LocalContext.current.resources
        var html = if (inspectionMode) {
            ""
        } else {
            // The asset is read on every recomposition in which useCustomFont is true, because
            // this block is not remembered; preview mode skips the asset.
            val stream = resources.assets.open("CustomFontHtml.html")
            val bytes = ByteArray(stream.available())
            stream.read(bytes)
            stream.close()
            String(bytes, Charsets.UTF_8)
        }

        // CONTENT is substituted last, so token-like text inside the user content is not touched
        // by the earlier replacements.
        html = html.replace(HtmlHelper.FONT_NAME_CSS, font.stringFileName)
        // blackText injects a CSS color declaration at the BLACK_REFS token; otherwise the token
        // is removed.
        html = if (blackText) {
            html.replace(HtmlHelper.BLACK_REFS, "color: black;")
        } else {
            html.replace(HtmlHelper.BLACK_REFS, "")
        }
        html = html.replace(HtmlHelper.FONT_SIZE_CSS, "16px")
        html.replace(HtmlHelper.CONTENT, textData)
    } else {
        textData
    }

     // Saved across recreation; the factory writes the WebView's scrollY here and reads it back
     // when a page finishes loading.
     val scrollPos = rememberSaveable { mutableIntStateOf(0) }


    AndroidView(
        modifier = modifier
            .background(color)
            .fillMaxWidth(),
        factory = remember(onLinkClick, flags, scrollPos, onLoaded, scrollBarEnabled, afterFontRefactor) {
            HtmlWebViewFactory(
                verticalScrollBarEnabled = scrollBarEnabled,
                html = afterFontRefactor,
                onUrlClick = onLinkClick,
                marginPx = flags,
                scrollPosition = scrollPos,
                onLoaded = onLoaded
            )
        },
        update = remember(afterFontRefactor) { LoadUrlAction(afterFontRefactor, 2) }
    )
}
