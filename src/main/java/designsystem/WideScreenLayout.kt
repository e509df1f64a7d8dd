package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.ui.compose2.DeviceUtils

/** Whether the screen is wide enough for the tablet layouts: a tablet or an unfolded foldable. */
@Composable
fun isWideScreenLayout(): Boolean = DeviceUtils.isTabletOrFolded(LocalContext.current)
