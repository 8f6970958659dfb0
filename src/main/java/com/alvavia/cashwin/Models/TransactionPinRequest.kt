/*
 * Carries an apikey, a user_id and a pin as three nullable strings, which Gson maps to the JSON
 * keys in the annotations and which can pass through a Parcel. The private constructor reads the
 * strings in the order writeToParcel writes them.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionPinRequest(
    @SerializedName("apikey") var apikey : String? = null ,  // Api key
    @SerializedName("user_id") var user_id : String? = null,
    @SerializedName("pin") var pin : String? = null,


    ) : Parcelable {


    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TransactionPinRequest> {
            override fun createFromParcel(parcel: Parcel): TransactionPinRequest {
                return TransactionPinRequest(parcel)
            }

            override fun newArray(size: Int): Array<TransactionPinRequest?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Parcel's string methods write a null and read it back as null, so any of the three fields
     * can come back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),

        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order apikey, user_id, pin must match the three reads in the constructor.
        parcel.writeString(apikey)
        parcel.writeString(user_id)
        parcel.writeString(pin)


    }

    override fun describeContents(): Int {
        return 0
    }

}
