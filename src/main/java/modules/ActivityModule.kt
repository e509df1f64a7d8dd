package modules

import android.app.Activity

/**
 * The activity a fragment component was built under, handed to that component with its fragment.
 */
class ActivityModule(val activity: Activity)
