/*
 * Reports whether the image swipe tutorial should show. The stored flag reads true while nothing
 * has been saved, and reads are synchronized on the instance.
 */
package app.prefs

import android.content.Context
import app.account2.PreferencesBase
import com.google.gson.Gson

class ImageSwipePreferences constructor(
        context: Context, preferencesName: String, gson: Gson) : PreferencesBase(context, preferencesName, gson) {

    @Synchronized fun shouldShowImageSwipeTutorial() = preferences.getBoolean("show_image_swipe_tutorial", true)
}
