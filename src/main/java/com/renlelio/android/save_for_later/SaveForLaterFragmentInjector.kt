package com.renlelio.android.save_for_later

/** Implemented by the fragment component; [saveforlater.MvpFragment] injects through it. */
interface SaveForLaterFragmentInjector {
    fun injectSaveForLaterFragment(instance: SaveForLaterFragment)
}
