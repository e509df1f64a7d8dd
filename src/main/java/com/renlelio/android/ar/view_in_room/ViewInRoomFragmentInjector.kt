package com.renlelio.android.ar.view_in_room

/** Implemented by the fragment component; [productview.BaseProductViewFragment] injects through it. */
interface ViewInRoomFragmentInjector {
    fun injectViewInRoomFragment(instance: ViewInRoomFragment)
}
