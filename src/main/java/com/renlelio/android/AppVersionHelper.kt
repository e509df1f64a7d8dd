/*
 * Compares dotted version strings and reads the installed app's version name. compareVersions
 * walks both strings segment by segment, by text equality first, then numerically at the first
 * difference, and treats missing trailing segments as zero. getVersionName asks the PackageManager
 * about this package and drops any suffix from the first '-'.
 */
package com.renlelio.android

import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject
import javax.inject.Singleton

// Singleton

@Singleton
class AppVersionHelper @Inject constructor(private val context: Context) {

    companion object {
        /**
         * Compare two versions
         *
         * @param str1 version A
         * @param str2 version B
         * @return comparison result, @see [VersionCompareResult]
         */
        @Throws(NumberFormatException::class)
        fun compareVersions(str1: String, str2: String): VersionCompareResult {
            // An empty string counts as older than any non-empty one.
            when {
                str1.isEmpty() && str2.isEmpty() -> return VersionCompareResult.EQUALS_OR_UNDETERMINED
                str1.isEmpty() -> return VersionCompareResult.RIGHT_IS_LATEST
                str2.isEmpty() -> return VersionCompareResult.LEFT_IS_LATEST
            }
            var index = 0
            val v1_values = str1.split(".")
            val v2_values = str2.split(".")
            // set index to first non-equal ordinal or length of shortest version string
            while (index < v1_values.size && index < v2_values.size && v1_values[index] == v2_values[index]) {
                index++
            }
            // compare first non-equal ordinal number
            if (index < v1_values.size && index < v2_values.size) {
                // Segments are parsed as ints, so "1.10" vs "1.9" stops at index 1, where 10 beats
                // 9 and gives LEFT_IS_LATEST. "01" vs "1" differ as text but compare equal, giving
                // EQUALS_OR_UNDETERMINED. A non-numeric segment throws NumberFormatException.
                val diff = Integer.valueOf(v1_values[index]).compareTo(Integer.valueOf(v2_values[index]))
                return VersionCompareResult.valueOf(Integer.signum(diff))
            } else {
                when {
                    v1_values.size > v2_values.size -> when {
                        Integer.valueOf(v1_values[index]) > 0 -> return VersionCompareResult.LEFT_IS_LATEST //1.2.1 vs. 1.2
                        else -> {
                            while (index < v1_values.size) {
                                if (Integer.valueOf(v1_values[index]) > 0) {
                                    return VersionCompareResult.LEFT_IS_LATEST //1.2.0.1 vs. 1.2
                                }
                                index++
                            }
                        }
                    }
                    v1_values.size < v2_values.size -> when {
                        Integer.valueOf(v2_values[index]) > 0 -> return VersionCompareResult.RIGHT_IS_LATEST //1.2 vs. 1.2.1
                        else -> {
                            while (index < v2_values.size) {
                                if (Integer.valueOf(v2_values[index]) > 0) {
                                    return VersionCompareResult.RIGHT_IS_LATEST  //1.2 vs. 1.2.0.1
                                }
                                index++
                            }
                        }
                    }
                    else -> return VersionCompareResult.EQUALS_OR_UNDETERMINED
                }
                // Reached when every extra segment is zero.
                return VersionCompareResult.EQUALS_OR_UNDETERMINED
            }
        }
    }

    /**
     * Gets version name
     *
     * @return version name
     */
    fun getVersionName(): String {
        // Stays empty when the package lookup fails or versionName is null.
        var versionName = ""
        try {
            var pkgInfo = context.packageManager.getPackageInfo(this.context.packageName, 0)
            versionName = pkgInfo.versionName.orEmpty()
            // Strip off any suffix starting at '-'
            val i = versionName?.indexOf('-') ?: -1
            // "2.3.1-beta" becomes "2.3.1", and a name starting with '-' becomes empty.
            if (i != -1 && i < versionName.length) {
                versionName = versionName.substring(0, i)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // The exception is only logged, and the method still returns normally.
            e.printStackTrace()
        }

        return versionName
    }
}
