package com.renlelio.android.calrator.data.repository

/**
 * This interface declares no members, so getCalraTorForProduct is reachable only through the
 * implementation type.
 */
interface CalraTorRepository
