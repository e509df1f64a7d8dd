package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.ui.compose2.DeviceUtils

/** Whether the screen this composition draws on counts as large (see [DeviceUtils.isLargeScreen]). */
@Composable
fun isLargeScreen(): Boolean = DeviceUtils.isLargeScreen(LocalContext.current)
