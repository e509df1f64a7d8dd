/*
 * Injection entry that SearchFragmentBase casts its Hilt component to on first attach.
 */
package com.renlelio.android.search.presentation;

public interface SearchFragmentEntryPoint {
  void inject(SearchFragment searchFragment);
}
