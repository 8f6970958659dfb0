/*
 * Holds a reply's nullable status and its message, parsed by Gson and passable through a Parcel.
 * The writer puts the status first and the message after it, and the private constructor reads
 * them in that order.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionPinResponse(
    @SerializedName("status") var status : Boolean? = null,
    @SerializedName("message") var message : String? = null,

    ) : Parcelable {



    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TransactionPinResponse> {
            override fun createFromParcel(parcel: Parcel): TransactionPinResponse {
                return TransactionPinResponse(parcel)
            }

            override fun newArray(size: Int): Array<TransactionPinResponse?> {
                return arrayOfNulls(size)
            }

        }
    }

    // The status is stored as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),

        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val status = this.status
        // True writes 1 then 1 and false writes 1 then 0. Null writes only the single 0 from the
        // final writeInt, which the reader takes as absent before it reads the message.
        val booleanValue: Int
        if (status != null) {
            parcel.writeInt(1)
            booleanValue = if (status) 1 else 0
        } else {
            booleanValue = 0
        }
        parcel.writeInt(booleanValue)
        // The message comes after the status ints, so the reader reaches it only after taking one
        // or two ints.
        parcel.writeString(message)


    }

    override fun describeContents(): Int {
        return 0
    }

}
