package com.renlelio.android.ugc.presentation.post;

/**
 * Component type BasePostFragment casts to before injecting a UgcPostFragment.
 */
public interface PostFragmentComponent {
  void inject(UgcPostFragment fragment);

}
