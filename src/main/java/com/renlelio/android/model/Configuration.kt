package com.renlelio.android.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

/**
 * Class that contains a Configuration for a Item.
 */
class Configuration : Parcelable, Serializable {
    /**
     * Has the title.
     */
    var title: String? = null

    /**
     * Has the value.
     */
    var value: String? = null

    /**
     * Has the unit of measure.
     */
    var unitOfMeasure: String? = null

    /**
     * Instantiates a new configuration.
     *
     * @param title the title
     * @param value the value
     * @param unitOfMeasure the unit of measure
     */
    constructor(title: String?, value: String?, unitOfMeasure: String?) {
        this.title = title
        this.value = value
        this.unitOfMeasure = unitOfMeasure
    }

    /**
     * Instantiates a new configuration.
     *
     * @param source the source
     */
    constructor(source: Parcel) : this(source.readString(), source.readString(), source.readString())

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    override fun describeContents(): Int {
        // No file descriptors are written, so there are no special contents to report.
        return 0
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is the read order of the Parcel constructor; change both together.
        dest.writeString(title)
        dest.writeString(value)
        dest.writeString(unitOfMeasure)
    }

    companion object {
        /** The Constant serialVersionUID.  */
        private const val serialVersionUID = 2375579309741777427L

        /** The Constant TITLE.  */
        private const val TITLE = "Title"

        /** The Constant VALUE.  */
        private const val VALUE = "Value"

        /** The Constant UNIT_OF_MEASURE.  */
        private const val UNIT_OF_MEASURE = "UnitOfMeasure"

        /** The Constant CREATOR.  */
        @JvmField
        val CREATOR: Parcelable.Creator<Configuration> = object : Parcelable.Creator<Configuration> {

            /* (non-Javadoc)
             * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
             */
            override fun createFromParcel(source: Parcel): Configuration {
                return Configuration(source)
            }

            /* (non-Javadoc)
             * @see android.os.Parcelable.Creator#newArray(int)
             */
            override fun newArray(size: Int): Array<Configuration?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Parses the configuration data.
         *
         * @param object the json
         * @return the configuration
         * @throws JSONException the JSON exception
         */
        @Throws(JSONException::class)
        fun parse(`object`: JSONObject): Configuration {
            // Title and Value are required, so getString throws JSONException when either is
            // missing. UnitOfMeasure is optional, and a missing one gives an empty string. The
            // keys are capitalised and must match exactly.
            val title = `object`.getString(TITLE)
            val value = `object`.getString(VALUE)
            val unit = `object`.optString(UNIT_OF_MEASURE)
            return Configuration(title, value, unit)
        }
    }
}
