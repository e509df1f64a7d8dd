package app.util

import android.content.Context
import app.R

/** True when the resources are the tablet ones (bool is_tablet). */
fun isTabletResource(context: Context): Boolean = context.resources.getBoolean(R.bool.is_tablet)
