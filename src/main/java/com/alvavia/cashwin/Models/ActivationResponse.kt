/*
 * Carries an API key, an optional status and an optional list of ActivationModel entries, filled
 * by Gson through the serialized names. It also flattens that data into a Parcel and rebuilds it
 * from one. writeToParcel and Creator.createFromParcel must share one field order: apikey, the
 * status flag and value, then the list flag, count and elements.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ActivationResponse(
    @SerializedName("apikey")
    var apikey : String? = null,
    @SerializedName("status")
    var status : Boolean? = null,
    @SerializedName("response")
    var response : ArrayList<ActivationModel>? = null
) : Parcelable {

    // Nullable values are written with a leading presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apikey)
        val status = this.status
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val response = this.response
        if (response != null) {
            parcel.writeInt(1)
            parcel.writeInt(response.size)
            for (model in response) {
                // Elements follow the count with no flag of their own, so the reader uses the
                // count to know how many to read.
                model.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ActivationResponse> {

        override fun createFromParcel(parcel: Parcel): ActivationResponse {
            var list: ArrayList<ActivationModel>? = null
            val apikey = parcel.readString()
            // A lone 0 decodes to null, while 1 followed by 0 decodes to false, so one or two ints
            // are consumed.
            val status = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                list = ArrayList(count)
                // Counts down from the stored size, so a list written with 3 entries reads back
                // exactly 3 models, and a written empty list comes back empty rather than null.
                while (count != 0) {
                    list.add(parcelableCreator<ActivationModel>().createFromParcel(parcel))
                    count--
                }
            }
            return ActivationResponse(apikey, status, list)
        }

        override fun newArray(size: Int): Array<ActivationResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivationResponse> = Creator()
    }
}
