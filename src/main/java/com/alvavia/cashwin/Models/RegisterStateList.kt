/*
 * Wraps a single optional state name so it can be sent through a Parcel; its one string is written
 * and read back as the only parcel entry.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable

data class RegisterStateList(var state : String?= null) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterStateList> {
        override fun createFromParcel(parcel: Parcel): RegisterStateList {
            // A null state is written as a null string and read back as null.
            return RegisterStateList(parcel.readString())
        }

        override fun newArray(size: Int): Array<RegisterStateList?> {
            return arrayOfNulls(size)
        }
    }
}
