package parcels

import android.os.Parcel

/**
 * Writes a present nullable boolean as the two ints its creator reads back: the flag, then the value.
 */
object EventMapBuilder {
    fun writeFlaggedBoolean(dest: Parcel, flag: Int, value: Boolean) {
        dest.writeInt(flag)
        dest.writeInt(if (value) 1 else 0)
    }
}
