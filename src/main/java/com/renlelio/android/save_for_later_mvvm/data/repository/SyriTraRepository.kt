package com.renlelio.android.save_for_later_mvvm.data.repository

/**
 * Declares no members, so callers need the concrete class to reach the save-for-later calls.
 */
interface SyriTraRepository
