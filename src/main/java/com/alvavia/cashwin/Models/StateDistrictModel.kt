/*
 * Holds one state with its id, its name, a single distict string and an optional list of District
 * entries, mapped from JSON by Gson and passable as a Parcelable. writeToParcel writes the three
 * strings and then the flagged list. The private constructor reads them back in the same order and
 * hands each list element to District.CREATOR. StateDistrictResponse nests these objects inside
 * its own parcel, so this layout is part of that one too.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StateDistrictModel(
    @SerializedName("state_id") var state_id : String?  = null ,  // id of state
    @SerializedName("state_name") var state_name : String?  = null ,  // name of state
    @SerializedName("distict") var distict : String?  = null  ,
    @SerializedName("distict_all") var distict_all : ArrayList<District>?  = null  ,


    ) : Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<StateDistrictModel> {
            override fun createFromParcel(parcel: Parcel): StateDistrictModel {
                return StateDistrictModel(parcel)
            }

            override fun newArray(size: Int): Array<StateDistrictModel?> {
                return arrayOfNulls(size)
            }

        }
    }

    // The list is stored as a presence flag, its size, then each element
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            // A state with two districts is read as flag 1, size 2, then two District records one
            // after another.
            ArrayList<District>(size).apply {
                repeat(size) { add(District.CREATOR.createFromParcel(parcel)) }
            }
        } else null,

    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(state_id)
        parcel.writeString(state_name)
        parcel.writeString(distict)
        // Copying the property to a local lets the null check and the loop work on the same list,
        // because the property is a var.
        val distict_all = this.distict_all
        if (distict_all != null) {
            parcel.writeInt(1)
            parcel.writeInt(distict_all.size)
            for (district in distict_all) {
                // Each District writes itself inline right after the size, with flags of 0 passed
                // down.
                district.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

}
