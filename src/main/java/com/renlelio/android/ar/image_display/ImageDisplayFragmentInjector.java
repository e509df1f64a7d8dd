/*
 * Injection target that ImageDisplayBaseFragment casts its generated component to.
 */
package com.renlelio.android.ar.image_display;

public interface ImageDisplayFragmentInjector {
    public void inject(ImageDisplayFragment fragment);
}
