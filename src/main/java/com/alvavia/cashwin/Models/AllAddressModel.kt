/*
 * Describes one saved address by id, text, state id and distict_id, filled by Gson through the
 * serialized names. It can be written to and read back from a Parcel, and AllAddressResponse uses
 * this layout for each entry of its list.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AllAddressModel(
        @SerializedName("address_id")
        var address_id : String? = null,
        @SerializedName("address")
        var address : String? = null,
        @SerializedName("state_id")
        var state_id : String? = null,
        @SerializedName("distict_id")
        var distict_id : String? = null) : Parcelable{

        /**
         * Writes four strings with no presence flags, since Parcel.writeString accepts null and
         * readString returns it again.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(address_id)
                parcel.writeString(address)
                parcel.writeString(state_id)
                parcel.writeString(distict_id)
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<AllAddressModel> {
                /**
                 * Reads the four strings in the order they were written. Swapping two reads would
                 * silently exchange field values, because all four are strings.
                 */
                override fun createFromParcel(parcel: Parcel): AllAddressModel =
                        AllAddressModel(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )

                override fun newArray(size: Int): Array<AllAddressModel?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AllAddressModel> = Creator()
        }

}
