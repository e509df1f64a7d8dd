package com.renlelio.android.ar.lipstick

/** Implemented by the fragment component; [lipstick.BaseMvpFragment] injects through it. */
interface LipstickFragmentInjector {
    fun injectLipstickFragment(instance: LipstickFragment)
}
