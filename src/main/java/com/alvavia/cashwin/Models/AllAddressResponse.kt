/*
 * Holds the API key, user id, optional status, optional address list, address id and message of an
 * address-list reply, filled by Gson through the serialized names. For Parcel transport, the
 * status uses a presence flag and the list a flag plus count, followed by each AllAddressModel in
 * its own layout. createFromParcel must read back in exactly the order writeToParcel wrote,
 * because the trailing strings come after the whole list.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AllAddressResponse(
        @SerializedName("apikey")
        var apikey : String? = null,
        @SerializedName("user_id")
        var user_id : String? = null,
        @SerializedName("status")
        var status : Boolean? = null,
        @SerializedName("response")
        var response : ArrayList<AllAddressModel>? = null,
        @SerializedName("address_id")
        var address_id : String? = null,
        @SerializedName("message")
        var message : String? = null
) : Parcelable {

    // Nullable values are written with a leading presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apikey)
        parcel.writeString(user_id)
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
            // Each model writes its four strings inline, and nothing marks where one element ends,
            // so the count written above is the only guide for the reader.
            for (model in response) {
                model.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(address_id)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AllAddressResponse> {
        override fun createFromParcel(parcel: Parcel): AllAddressResponse {
            val apikey = parcel.readString()
            val userId = parcel.readString()
            // Reads a lone 0 as null, or 1 followed by 0 or 1 as false or true.
            val status = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            // Declared as a val and assigned once in each branch, so it is either null or a fully
            // read list.
            val list: ArrayList<AllAddressModel>?
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                list = ArrayList(count)
                // Stops once the stored count reaches zero, so a count of 0 gives an empty list
                // that is not null.
                while (count != 0) {
                    list.add(AllAddressModel.CREATOR.createFromParcel(parcel))
                    count--
                }
            } else {
                list = null
            }
            // These reads only line up when every list element has been consumed first, since
            // address_id and message were written after the list.
            val addressId = parcel.readString()
            val message = parcel.readString()
            return AllAddressResponse(apikey, userId, status, list, addressId, message)
        }

        override fun newArray(size: Int): Array<AllAddressResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllAddressResponse> = Creator()
    }
}
