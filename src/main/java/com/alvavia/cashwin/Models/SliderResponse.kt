/*
 * Wraps an API reply whose response field is a list of SliderModel entries, for Gson parsing and
 * for passing through a Parcel. The writer puts apikey first, then the status, then the list. The
 * private constructor reads the same sequence back and builds each entry through
 * SliderModel.CREATOR. Both sides must change together.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SliderResponse(
    @SerializedName("apikey") var apikey : String? = null,
    @SerializedName("status") var status : Boolean? = null,
    @SerializedName("response") var response : ArrayList<SliderModel>? = null,
) : Parcelable {



    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SliderResponse> {
            override fun createFromParcel(parcel: Parcel): SliderResponse {
                return SliderResponse(parcel)
            }

            override fun newArray(size: Int): Array<SliderResponse?> {
                return arrayOfNulls(size)
            }

        }
    }

    // Nullable values are stored as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) {
            // The size is read only after a nonzero flag, so an empty list (flag 1, size 0) comes
            // back as an empty list and not as null.
            val size = parcel.readInt()
            ArrayList<SliderModel>(size).apply {
                repeat(size) { add(SliderModel.CREATOR.createFromParcel(parcel)) }
            }
        } else null,

        )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apikey)
        val status = this.status
        if (status != null) {
            parcel.writeInt(1)
            // Status false is written as 1 then 0, and status null as a single 0, so the reader
            // takes one or two ints.
            parcel.writeInt(if (status) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val response = this.response
        if (response != null) {
            parcel.writeInt(1)
            parcel.writeInt(response.size)
            for (model in response) {
                // Each entry writes its own three strings inline with no per-entry flag, and
                // SliderModel's constructor must consume exactly those three.
                model.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

}
