package com.renlelio.android.preferencesettings.presentation;

/**
 * Injects dependencies into a {@link PreferenceSettingsBottomSheetDialogFragment}.
 */
public interface PreferenceSettingsSheetInjector {

    /**
     * Allow Hilt dependencies to be injected into the dialog fragment.
     *
     * @param dialogSheet Dialog sheet fragment.
     */
    void inject(PreferenceSettingsBottomSheetDialogFragment dialogSheet);

}
