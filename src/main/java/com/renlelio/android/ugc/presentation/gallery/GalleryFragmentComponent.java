package com.renlelio.android.ugc.presentation.gallery;

/**
 * Component type BaseGalleryFragment casts to before injecting a UgcGalleryFragment.
 */
public interface GalleryFragmentComponent {
  void inject(UgcGalleryFragment fragment);

}
