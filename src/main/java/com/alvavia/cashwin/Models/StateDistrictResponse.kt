/*
 * Wraps an API reply that carries an apikey, a nullable status and a list of StateDistrictModel
 * states, parsed by Gson and passable through a Parcel. Writing and reading follow one fixed
 * sequence: the apikey, the flagged status, then the flagged list with its size and each state
 * written inline. Each state in turn writes its own districts, so reading one response walks three
 * levels of nested records.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StateDistrictResponse(
    @SerializedName("apikey") var apikey : String? = null,
    @SerializedName("status") var status : Boolean? = null,
    @SerializedName("response") var response : ArrayList<StateDistrictModel>? = null,

) : Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<StateDistrictResponse> {
            override fun createFromParcel(parcel: Parcel): StateDistrictResponse {
                return StateDistrictResponse(parcel)
            }

            override fun newArray(size: Int): Array<StateDistrictResponse?> {
                return arrayOfNulls(size)
            }

        }
    }

    // Nullable values are stored as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) {
            // The stored size sets the capacity, and repeat reads exactly that many states, so the
            // parcel position ends right after the last one.
            val size = parcel.readInt()
            ArrayList<StateDistrictModel>(size).apply {
                repeat(size) { add(StateDistrictModel.CREATOR.createFromParcel(parcel)) }
            }
        } else null,

    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apikey)
        val status = this.status
        // A null status is written as a single 0, true as 1 then 1, and false as 1 then 0.
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val response = this.response
        // An empty list is still written as 1 then 0, which keeps it apart from null when it is
        // read back.
        if (response != null) {
            parcel.writeInt(1)
            parcel.writeInt(response.size)
            for (model in response) {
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
