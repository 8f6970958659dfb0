/*
 * Holds the API key, user id, address, state id, distict_id, optional status and message of an
 * add-address reply, filled by Gson through the serialized names. It can also be passed between
 * Android components as a Parcel.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddAddressResponse(
        @SerializedName("apikey")
        var apikey : String? = null,
        @SerializedName("user_id")
        var user_id : String? = null,
        @SerializedName("address")
        var address  : String? = null,
        @SerializedName("state_id")
        var state_id : String? = null,
        @SerializedName("distict_id")
        var distict_id : String? = null,
        @SerializedName("status")
        var status : Boolean? = null,
        @SerializedName("message")
        var message : String? = null
) : Parcelable {

    /**
     * Writes five strings, then status, then message. Adding or moving a field means changing both
     * this method and createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apikey)
        parcel.writeString(user_id)
        parcel.writeString(address)
        parcel.writeString(state_id)
        parcel.writeString(distict_id)
        // Presence flag followed by the value, or a single 0 when null
        val status = this.status
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddAddressResponse> {
        /**
         * Kotlin evaluates constructor arguments left to right, which lines the reads up with the
         * write order. The status expression consumes one int for null or two for a value.
         */
        override fun createFromParcel(parcel: Parcel): AddAddressResponse =
                AddAddressResponse(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readString())

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<AddAddressResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddAddressResponse> = Creator()
    }
}
