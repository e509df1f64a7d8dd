/*
 * Pairs an installation fid with an auth token, both nullable; equality and hashing cover both
 * fields, so equal pairs behave as one key in hash-based collections.
 */
package installation

class InstallationId(val fid: String?,
                     val authToken: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallationId) return false

        if (fid != other.fid) return false
        if (authToken != other.authToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fid?.hashCode() ?: 0
        // A null field hashes as 0; for example, fid null and authToken null give 31*0+0 = 0.
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
