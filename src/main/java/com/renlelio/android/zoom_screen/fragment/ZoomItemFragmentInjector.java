/*
 * Implemented by the item fragment's component; HiltZoomItemFragment passes itself here once, on
 * attach.
 */
package com.renlelio.android.zoom_screen.fragment;

public interface ZoomItemFragmentInjector {
    void inject(ZoomItemFragment fragment);
}
