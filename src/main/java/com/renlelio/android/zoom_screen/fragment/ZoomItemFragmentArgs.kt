package com.renlelio.android.zoom_screen.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of one zoom page: the image's URL, which may be absent. */
data class ZoomItemFragmentArgs(val imageUrl: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("imageUrl", imageUrl) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZoomItemFragmentArgs =
            ZoomItemFragmentArgs(bundle.getString("imageUrl"))
    }
}
