/*
 * Carries a district's id and name as Gson reads them from the distict_ keys, and makes the pair
 * Parcelable so it can travel in a Bundle or Intent.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A district inside a state's distict_all list.
 */
data class District(
    @SerializedName("distict_id") var distict_id: String? = null,
    @SerializedName("distict_name") var distict_name: String? = null
) : Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<District> {
            override fun createFromParcel(parcel: Parcel): District {
                return District(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<District?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The write order, id then name, must match the read order in createFromParcel, or the two
     * values swap on the way back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(distict_id)
        parcel.writeString(distict_name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
